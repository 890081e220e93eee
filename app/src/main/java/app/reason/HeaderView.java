/*
 * Commands a presenter sends to the reason screen on top of ProgressErrorView: seek playback,
 * refresh or play the header, toggle the header preview and replace the item list.
 */
package app.reason;

import app.model.PlayerInfoModel;
import app.model.ReasonHeaderModel;

import app.view.ProgressErrorView;

import com.dravera.dailypower.presentation.model.ReasonItem;

import java.util.List;

public interface HeaderView extends ProgressErrorView {

    void seekTo(PlayerInfoModel playerInfoModel);

    void updateHeader(ReasonHeaderModel header);

    void changeVisibilityHeaderPreview(boolean visible);

    void playHeaderVideo(ReasonHeaderModel header);

    void updateItems(List<ReasonItem> list);
}
