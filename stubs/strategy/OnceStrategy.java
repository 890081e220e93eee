// Stands in for com.arellomobile.mvp.viewstate.strategy.SkipStrategy under its readable build-time alias strategy.OnceStrategy.
package strategy;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class OnceStrategy extends SkipStrategy {
}
