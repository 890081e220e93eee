/*
 * Lists the calls the profile screen accepts, and ProfileViewState turns each of these calls into
 * a queued command.
 */
package ui.profile;

import app.view.ProgressErrorView;

/**
 * The profile screen: the e-mail, the "before" and "after" photos and the picker for a new one,
 * on top of the base view.
 */
public interface ProfileView extends ProgressErrorView {
    void showLogin(String login);

    /**
     * The before and after photos are each set, shown and hidden by their own calls.
     */
    void showBeforeImage(String image);

    void showAfterImage(String image);

    void setBeforePhotoVisible(boolean isPhotoVisible);

    void setAfterPhotoVisible(boolean isPhotoVisible);

    void showImageSourceDialog(int type);
}
