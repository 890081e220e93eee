/*
 * Contract for serializable objects that create a new Persistable through newInstance and reload
 * their state from a StateBundle.
 */
package app.persist;

import java.io.Serializable;

import app.state.StateBundle;

public interface Persistable extends Serializable {

    Persistable newInstance();

    void restore(StateBundle state);
}
