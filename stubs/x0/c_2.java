// Stands in for com.arellomobile.mvp.viewstate.strategy.SkipStrategy under its build-time name x0.c_2.
package x0;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class c_2 extends SkipStrategy {
}
