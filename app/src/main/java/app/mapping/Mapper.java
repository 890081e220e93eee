/*
 * Single-method conversion from an Entity value to a Model.
 */
package app.mapping;

public interface Mapper<Entity, Model> {
    Model invoke(Entity from);
}
