package app.planner;

import app.model.MissionModel;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

/**
 * Forwards each MissionsView call to every view in the set f, and wraps the call in a command
 * object that keeps its arguments.
 */
public class MissionsViewDispatcher extends w0.a_2<MissionsView> implements MissionsView {

    /**
     * Every method here follows one order: create the command, pass it to c.b, call each view,
     * then pass it to c.a. If f is null or empty, the method returns right after c.b. In that case
     * c.a is skipped and no view is called.
     */
    @Override
    public void clearData() {
        HideLoadingErrorCommand command = new HideLoadingErrorCommand();
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.clearData();

        c.a(command);
    }

    /**
     * Each command passes a fixed tag string and class to super. a() repeats the stored call on
     * whichever view it is given.
     */
    public class HideLoadingErrorCommand extends w0.b_2<MissionsView> {

        HideLoadingErrorCommand() {
            super("hideLoadingError", x0.b_2.class);
        }

        @Override
        public void a(MissionsView view) {
            view.clearData();
        }
    }

    /**
     * p0 is passed by reference to every view and kept unchanged in the command.
     */
    @Override
    public void setCallback(kotlin.jvm.functions.Function0<Unit> p0) {
        ShowLoadingErrorCommand command = new ShowLoadingErrorCommand(p0);
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.setCallback(p0);

        c.a(command);
    }

    public class ShowLoadingErrorCommand extends w0.b_2<MissionsView> {

        public final kotlin.jvm.functions.Function0<Unit> error;

        ShowLoadingErrorCommand(kotlin.jvm.functions.Function0<Unit> p0) {
            super("showLoadingError", x0.b_2.class);
            this.error = p0;
        }

        @Override
        public void a(MissionsView view) {
            view.setCallback(error);
        }
    }

    @Override
    public void showRestrictionDialog() {
        ShowRestrictionDialogCommand command = new ShowRestrictionDialogCommand();
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.showRestrictionDialog();

        c.a(command);
    }

    public class ShowRestrictionDialogCommand extends w0.b_2<MissionsView> {

        ShowRestrictionDialogCommand() {
            super("showRestrictionDialog", x0.c_2.class);
        }

        @Override
        public void a(MissionsView view) {
            view.showRestrictionDialog();
        }
    }

    /**
     * The same list reference goes to each view and into the command. Later changes to that list
     * are visible through both.
     */
    @Override
    public void changeItems(List<MissionModel> p0) {
        ChangeItemsCommand command = new ChangeItemsCommand(p0);
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.changeItems(p0);

        c.a(command);
    }

    public class ChangeItemsCommand extends w0.b_2<MissionsView> {

        public final List<MissionModel> items;

        ChangeItemsCommand(List<MissionModel> p0) {
            super("changeItems", x0.a_2.class);
            this.items = p0;
        }

        @Override
        public void a(MissionsView view) {
            view.changeItems(items);
        }
    }

    @Override
    public void start() {
        ShowProgressCommand command = new ShowProgressCommand();
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.start();

        c.a(command);
    }

    public class ShowProgressCommand extends w0.b_2<MissionsView> {

        ShowProgressCommand() {
            super("showProgress", x0.b_2.class);
        }

        @Override
        public void a(MissionsView view) {
            view.start();
        }
    }

    @Override
    public void stop() {
        HideProgressCommand command = new HideProgressCommand();
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.stop();

        c.a(command);
    }

    public class HideProgressCommand extends w0.b_2<MissionsView> {

        HideProgressCommand() {
            super("hideProgress", x0.b_2.class);
        }

        @Override
        public void a(MissionsView view) {
            view.stop();
        }
    }

    /**
     * The index is passed through without a range check.
     */
    @Override
    public void scrollTo(int p0) {
        ScrollToCommand command = new ScrollToCommand(p0);
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.scrollTo(p0);

        c.a(command);
    }

    public class ScrollToCommand extends w0.b_2<MissionsView> {

        public final int index;

        ScrollToCommand(int p0) {
            super("scrollTo", x0.c_2.class);
            this.index = p0;
        }

        @Override
        public void a(MissionsView view) {
            view.scrollTo(index);
        }
    }

    @Override
    public void showConfirmRemoveDialog(int p0) {
        ShowConfirmRemoveDialogCommand command = new ShowConfirmRemoveDialogCommand(p0);
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.showConfirmRemoveDialog(p0);

        c.a(command);
    }

    public class ShowConfirmRemoveDialogCommand extends w0.b_2<MissionsView> {

        public final int index;

        ShowConfirmRemoveDialogCommand(int p0) {
            super("showConfirmRemoveDialog", x0.c_2.class);
            this.index = p0;
        }

        @Override
        public void a(MissionsView view) {
            view.showConfirmRemoveDialog(index);
        }
    }

    /**
     * Sends the whole list together with the position that changed.
     */
    @Override
    public void changeItem(List<MissionModel> p0, int p1) {
        ChangeItemCommand command = new ChangeItemCommand(p0, p1);
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.changeItem(p0, p1);

        c.a(command);
    }

    public class ChangeItemCommand extends w0.b_2<MissionsView> {

        public final List<MissionModel> items;
        public final int index;

        ChangeItemCommand(List<MissionModel> p0, int p1) {
            super("changeItem", x0.a_2.class);
            this.items = p0;
            this.index = p1;
        }

        @Override
        public void a(MissionsView view) {
            view.changeItem(items, index);
        }
    }

    @Override
    public void changeHeaderStateToEdit(boolean p0) {
        ChangeHeaderStateToEditCommand command = new ChangeHeaderStateToEditCommand(p0);
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.changeHeaderStateToEdit(p0);

        c.a(command);
    }

    /**
     * inEditMode keeps the flag from this call, so a() applies that value rather than a current
     * one.
     */
    public class ChangeHeaderStateToEditCommand extends w0.b_2<MissionsView> {

        public final boolean inEditMode;

        ChangeHeaderStateToEditCommand(boolean p0) {
            super("changeHeaderStateToEdit", x0.a_2.class);
            this.inEditMode = p0;
        }

        @Override
        public void a(MissionsView view) {
            view.changeHeaderStateToEdit(inEditMode);
        }
    }

    @Override
    public void setTimerState(int p0) {
        ShowErrorCommand command = new ShowErrorCommand(p0);
        c.b(command);

        Set<MissionsView> views = this.f;
        if (views == null || views.isEmpty())
            return;
        for (MissionsView view : views)
            view.setTimerState(p0);

        c.a(command);
    }

    public class ShowErrorCommand extends w0.b_2<MissionsView> {

        public final int msgRes;

        ShowErrorCommand(int p0) {
            super("showError", x0.b_2.class);
            this.msgRes = p0;
        }

        @Override
        public void a(MissionsView view) {
            view.setTimerState(msgRes);
        }
    }
}
