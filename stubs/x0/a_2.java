// Stands in for com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy under its build-time name x0.a_2.
package x0;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

public class a_2 extends AddToEndSingleStrategy {
}
