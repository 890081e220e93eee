// Stands in for com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy under its build-time name x0.b_2.
package x0;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class b_2 extends OneExecutionStateStrategy {
}
