/*
 * Connects DeleteAccountFragment to Moxy's presenter handling: getPresenterFields lists a single
 * field. That field's binding writes a presenter into the fragment and, through providePresenter,
 * asks the fragment for the presenter to hand to Moxy.
 */
package delete;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the fragment's one presenter field, "presenter", to the presenter its injection gave it.
 */
public class DeleteAccountFragmentPresenterBinder extends PresenterBinder<DeleteAccountFragment> {

    public class PresenterBinding extends PresenterField<DeleteAccountFragment> {
        public PresenterBinding() {
            // The tag is null and the presenter class fixes the type this field holds.
            super("presenter", null, DeleteAccountPresenter.class);
        }

        @Override
        public void bind(DeleteAccountFragment target, MvpPresenter presenter) {
            // The cast holds because the field was declared for DeleteAccountPresenter.
            target.presenter = (DeleteAccountPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeleteAccountFragment target) {
            return target.getPresenter();
        }
    }

    @Override
    public List<PresenterField<DeleteAccountFragment>> getPresenterFields() {
        // Sized for the single field.
        List<PresenterField<DeleteAccountFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new PresenterBinding());
        return presenterFields;
    }
}
