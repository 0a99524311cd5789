package com.vallavel.debugtreasure.widget.popupview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.databinding.ViewCameraAlbumBinding;
import com.vallavel.debugtreasure.utils.ImageUtils;

import java.io.File;

/**
 * Bottom popup to take a photo or pick one from the album. Results come back to the activity,
 * which hands them to displayImage() (camera) or handleImgeOnKitKat / handleImageBeforeKitKat
 * (album); the chosen file then goes to the listener.
 */
public class CameraAlbumPopWindow extends BasePopView {
    private int takePhotoCode;
    private int selectPhotoCode;
    private Activity activity;
    private CameraAlbumListener listener;
    private File outputImage;

    public CameraAlbumPopWindow(int takePhotoCode, int selectPhotoCode, Activity activity, CameraAlbumListener listener) {
        super(activity, R.layout.view_camera_album, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.takePhotoCode = takePhotoCode;
        this.selectPhotoCode = selectPhotoCode;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Runs from the superclass constructor, so the listeners read the fields only when tapped.
     */
    @Override
    protected void initContentView(View contentView) {
        ViewCameraAlbumBinding binding = ViewCameraAlbumBinding.bind(contentView);
        binding.tvCamera.setOnClickListener(v -> {
            dismiss();
            takePhoto();
        });
        binding.tvAlbum.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, selectPhotoCode);
        });
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    public void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }

    /**
     * The camera writes into a file in the app's external cache, shared through the app's
     * FileProvider.
     */
    private void takePhoto() {
        outputImage = new File(activity.getExternalCacheDir(), "output_image.jpg");
        if (outputImage.exists()) {
            outputImage.delete();
        }
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", outputImage);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, takePhotoCode);
    }

    /**
     * After the camera returned: hands on the photo it wrote.
     */
    public void displayImage() {
        if (outputImage != null && outputImage.exists()) {
            listener.successCallBack(outputImage);
        }
    }

    public void handleImgeOnKitKat(Intent data) {
        displayImage(ImageUtils.getRealPathFromUri(activity, data.getData()));
    }

    public void handleImageBeforeKitKat(Intent data) {
        displayImage(ImageUtils.getRealPathFromUri(activity, data.getData()));
    }

    private void displayImage(String imagePath) {
        if (imagePath != null) {
            listener.successCallBack(new File(imagePath));
        }
    }

    public interface CameraAlbumListener {
        void successCallBack(File file);
    }
}
