// Stands in for com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy under its readable build-time alias strategy.TransientStrategy.
package strategy;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class TransientStrategy extends OneExecutionStateStrategy {
}
