// Stands in for com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy under its readable build-time alias strategy.ReplaceStrategy.
package strategy;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class ReplaceStrategy extends AddToEndSingleStrategy {
}
