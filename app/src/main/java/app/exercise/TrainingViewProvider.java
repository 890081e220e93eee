package app.exercise;

import u0.f_2;
import u0.j_2;

import w0.a_2;

public class TrainingViewProvider extends j_2 {
    @Override
    public a_2<?> a() {
        // Returns a new TrainingViewBroadcaster on every call. None is cached here.
        return new TrainingViewBroadcaster();
    }
}
