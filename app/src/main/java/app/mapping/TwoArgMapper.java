/*
 * Single-method conversion combining two input values into one Model.
 */
package app.mapping;

public interface TwoArgMapper<Entity1, Entity2, Model> {
    Model invoke(Entity1 input1, Entity2 input2);
}
