/*
 * Bottom sheet offering the camera or the gallery as the source for an image, tied to an image
 * index chosen by the caller. newInstance stores the index in the arguments, onCreateView copies
 * it into selectedImageIndex, and each button reports that index to the target fragment's Listener
 * and then dismisses.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dravera.next.R

class SelectImageBottomSheet : BottomSheetDialogFragment() {

    var viewCache = mutableMapOf<Int, View>()

    interface Listener {
        fun onGalleryImageSelected(index: Int)
        fun onCameraImageSelected(index: Int)
    }

    /**
     * Echoed back unchanged in both callbacks, so newInstance(fragment, 2) followed by a gallery
     * tap calls onGalleryImageSelected(2).
     */
    private var selectedImageIndex = 0

    companion object {
        fun newInstance(targetFragment: Fragment, imageIndex: Int): SelectImageBottomSheet {
            val dialog = SelectImageBottomSheet()
            dialog.setTargetFragment(targetFragment, -1)
            val args = Bundle().apply {
                putInt("image_index", imageIndex)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private fun notifyCameraSelected() {
        val target = targetFragment
        // A target that does not implement Listener gets no callback, but the click handler still
        // closes the sheet.
        if (target is Listener) {
            target.onCameraImageSelected(selectedImageIndex)
        }
    }

    private fun notifyGallerySelected() {
        val target = targetFragment
        if (target is Listener) {
            target.onGalleryImageSelected(selectedImageIndex)
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.l_select_image_bottom_sheet_dialog, container, false)

        val btnAddPhotoCamera: TextView = view.findViewById(R.id.tv_btn_add_photo_camera)
        val btnAddPhotoGallery: TextView = view.findViewById(R.id.tv_btn_add_photo_gallery)

        val args = arguments
        // Falls back to 0 when there are no arguments, and getInt also returns 0 when the key is
        // missing.
        selectedImageIndex = args?.getInt("image_index") ?: 0

        btnAddPhotoCamera.setOnClickListener {
            notifyCameraSelected()
            dismiss()
        }

        btnAddPhotoGallery.setOnClickListener {
            notifyGallerySelected()
            dismiss()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
