package app.nutrition;

import kotlin.Unit;
import app.model.NutritionModel;
import app.model.PlayerInfoModel;

import java.util.List;
import java.util.Set;

// Each call is recorded as a command in the view state and forwarded to the attached views.
public class PlayerViewProxy extends w0.a_2<PlayerView2> implements PlayerView2 {
    @Override
    public void showContainer() {
        ShowContainerCommand viewCommand = new ShowContainerCommand();
        // c.b always runs first, even when no view is attached.
        c.b(viewCommand);

        // The field is read once into a local, so a null or empty set skips both the forwarding
        // and c.a.
        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.showContainer();
            }

            // c.a runs only after every attached view has received the call.
            c.a(viewCommand);
        }
    }

    @Override
    public void showData(List<NutritionModel<Object>> nutritionModels, int position) {
        // The list reference is kept as is, so a later change to the list also changes what a
        // replay shows.
        ShowDataCommand viewCommand = new ShowDataCommand(nutritionModels, position);
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.showData(nutritionModels, position);
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void hideContainer() {
        // Uses x0.a_2, the same class as showContainer, setTabTitles and seekToPosition.
        HideContainerCommand viewCommand = new HideContainerCommand();
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.hideContainer();
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void clearData() {
        // The command is named hideLoadingError, but both this call and its replay invoke
        // clearData.
        HideLoadingErrorCommand viewCommand = new HideLoadingErrorCommand();
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.clearData();
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void setCallback(kotlin.jvm.functions.Function0<Unit> callback) {
        // The command is named showLoadingError, but both this call and its replay invoke
        // setCallback with the same callback.
        ShowLoadingErrorCommand viewCommand = new ShowLoadingErrorCommand(callback);
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.setCallback(callback);
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void seekToPosition(PlayerInfoModel seek) {
        SeekToPositionCommand viewCommand = new SeekToPositionCommand(seek);
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.seekToPosition(seek);
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void setTabTitles(String first, String second) {
        SetTabTitlesCommand viewCommand = new SetTabTitlesCommand(first, second);
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.setTabTitles(first, second);
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void stopPlayer() {
        // This is the only command built with x0.c_2.
        StopPlayerCommand viewCommand = new StopPlayerCommand();
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.stopPlayer();
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void start() {
        // The command is named showProgress, but both this call and its replay invoke start.
        ShowProgressCommand viewCommand = new ShowProgressCommand();
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.start();
            }

            c.a(viewCommand);
        }
    }

    @Override
    public void stop() {
        // The command is named hideProgress, but both this call and its replay invoke stop.
        HideProgressCommand viewCommand = new HideProgressCommand();
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.stop();
            }

            c.a(viewCommand);
        }
    }

    /**
     * The command stores its arguments so a replay passes the same list and position to a view.
     */
    public class ShowDataCommand extends w0.b_2<PlayerView2> {
        public final List<NutritionModel<Object>> sets;
        public final int position;

        ShowDataCommand(List<NutritionModel<Object>> sets, int position) {
            // Replayed to a rebuilt view, like showContainer and setTabTitles.
            super("showData", x0.a_2.class);
            this.sets = sets;
            this.position = position;
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.showData(this.sets, this.position);
        }
    }

    public class ShowContainerCommand extends w0.b_2<PlayerView2> {
        ShowContainerCommand() {
            super("showContainer", x0.a_2.class);
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.showContainer();
        }
    }

    public class HideContainerCommand extends w0.b_2<PlayerView2> {
        HideContainerCommand() {
            super("hideContainer", x0.a_2.class);
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.hideContainer();
        }
    }

    public class SetTabTitlesCommand extends w0.b_2<PlayerView2> {
        public final String first, second;

        SetTabTitlesCommand(String first, String second) {
            super("setTabTitles", x0.a_2.class);
            this.first = first;
            this.second = second;
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.setTabTitles(this.first, this.second);
        }
    }

    public class StopPlayerCommand extends w0.b_2<PlayerView2> {
        StopPlayerCommand() {
            super("stopPlayer", x0.c_2.class);
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.stopPlayer();
        }
    }

    public class SeekToPositionCommand extends w0.b_2<PlayerView2> {
        public final PlayerInfoModel seek;

        SeekToPositionCommand(PlayerInfoModel seek) {
            super("seekToPosition", x0.a_2.class);
            this.seek = seek;
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.seekToPosition(this.seek);
        }
    }

    public class HideProgressCommand extends w0.b_2<PlayerView2> {
        HideProgressCommand() {
            super("hideProgress", x0.b_2.class);
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.stop();
        }
    }

    public class ShowProgressCommand extends w0.b_2<PlayerView2> {
        ShowProgressCommand() {
            super("showProgress", x0.b_2.class);
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.start();
        }
    }

    public class ShowLoadingErrorCommand extends w0.b_2<PlayerView2> {
        public final kotlin.jvm.functions.Function0<Unit> error;

        ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> error) {
            super("showLoadingError", x0.b_2.class);
            this.error = error;
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.setCallback(this.error);
        }
    }

    public class HideLoadingErrorCommand extends w0.b_2<PlayerView2> {
        HideLoadingErrorCommand() {
            super("hideLoadingError", x0.b_2.class);
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.clearData();
        }
    }

    @Override
    public void setTimerState(int msgRes) {
        ShowErrorCommand viewCommand = new ShowErrorCommand(msgRes);
        c.b(viewCommand);

        Set<PlayerView2> currentState = this.f;
        if (currentState != null && !currentState.isEmpty()) {
            for (PlayerView2 playerView2 : this.f) {
                playerView2.setTimerState(msgRes);
            }

            c.a(viewCommand);
        }
    }

    public class ShowErrorCommand extends w0.b_2<PlayerView2> {
        public final int msgRes;

        ShowErrorCommand(int msgRes) {
            super("showError", x0.b_2.class);
            this.msgRes = msgRes;
        }

        @Override
        public void a(PlayerView2 mvpView) {
            mvpView.setTimerState(this.msgRes);
        }
    }
}
