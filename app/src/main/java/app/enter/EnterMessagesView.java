/*
 * MVP view contract through which a presenter pushes a list of enter messages to the screen.
 */
package app.enter;

import java.util.List;

import com.arellomobile.mvp.MvpView;

public interface EnterMessagesView extends MvpView {

    public void showEnterMessages(List<EnterMessage> enterMessages);
}
