/*
 * Lets the user pick a city, see that city's sample image, and take, preview and return a photo of
 * their own. onCreate finds the views, sets up a Volley queue and listeners, then picks the
 * starting city: the first one flagged default, or the saved index after recreation. Choosing a
 * city loads its sample image. The camera writes to a temp file whose path is kept in
 * photoFilePath; scaleAndShowPhoto decodes that file, and savePhotoAndFinish re-encodes it before
 * returning the path and city index. The extra "not listed" picker entry instead ends the screen
 * with the subscribe flag.
 */
package com.evdatia.driver.activities;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import unnamed.CoverageRegion;
import unnamed.HackLicenceDialogClickListener;
import unnamed.HackLicenceDialogDismissListener;
import unnamed.HackLicenceLoadListener;
import unnamed.HackLicenceImageCache;
import unnamed.HackLicenceImageListener;
import unnamed.TempFiles;
import unnamed.ToastCountdownTimer;

public class HackLicenceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * On success, EXTRA_PHOTO and EXTRA_CITY_INDEX carry the saved photo path and the city index.
     * EXTRA_SUBSCRIBE marks the cancel that follows the "not listed" choice.
     */
    public static String EXTRA_PHOTO = "extra_photo";
    public static String EXTRA_CITY_INDEX = "extra_city_index";
    public static String EXTRA_CLOSE = "extra_close";
    public static String EXTRA_SUBSCRIBE = "extra_subscribe";
    private String photoFilePath;
    private Button captureButton;
    /**
     * Stays -1 until showCity runs; onSaveInstanceState stores whatever value it holds.
     */
    private int selectedCityIndex = -1;
    private TextView cityTextView;
    private View cityPickerView;
    private ImageView previewImageView;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private View loadingView;
    /**
     * Comes from the launching intent; its positions match the picker entries and
     * selectedCityIndex.
     */
    private ArrayList<CoverageRegion> cities;
    private AlertDialog cityDialog;
    private Response.Listener<Bitmap> imageListener;
    private Response.ErrorListener errorListener;
    private String imageUrl;
    private ImageView placeholderImageView;
    private Button confirmButton;
    private Button retakeButton;
    /**
     * Set only by scaleAndShowPhoto; whether it is non-null is saved as "photo_visible" and
     * decides if a restore decodes the photo again.
     */
    private Bitmap photoBitmap;
    private View emptyPhotoView;
    private View photoContainer;
    private ImageView photoImageView;
    private TextView statusTextView;

    /**
     * These static helpers take the activity as a parameter so other classes can read or set its
     * private state and call its private methods.
     */
    public static AlertDialog setCityDialog(HackLicenceActivity activity, AlertDialog cityDialog) {
        activity.cityDialog = cityDialog;
        return cityDialog;
    }

    public static ImageView getPreviewImageView(HackLicenceActivity activity) {
        return activity.previewImageView;
    }

    public static void selectCity(HackLicenceActivity activity, CoverageRegion coverageRegion, int index) {
        activity.showCity(coverageRegion, index);
    }

    public static void loadSamplePhoto(HackLicenceActivity activity, String url) {
        activity.loadPhoto(url);
    }

    public static View getLoadingView(HackLicenceActivity activity) {
        return activity.loadingView;
    }

    public static String getImageUrl(HackLicenceActivity activity) {
        return activity.imageUrl;
    }

    public static void failSamplePhoto(HackLicenceActivity activity) {
        activity.cancelAndFinish();
    }

    public static void subscribe(HackLicenceActivity activity) {
        activity.finishWithSubscribe();
    }

    public static ArrayList getCities(HackLicenceActivity activity) {
        return activity.cities;
    }

    public static AlertDialog getCityDialog(HackLicenceActivity activity) {
        return activity.cityDialog;
    }

    /**
     * putExtra resolves to the Serializable overload here, so CoverageRegion must be serializable
     * too; initSelection reads the list back with getSerializable under the same key.
     */
    public static Intent createIntent(Context context, ArrayList<CoverageRegion> cities) {
        Intent intent = new Intent(context, HackLicenceActivity.class);
        intent.putExtra("extra_supported_cities", cities);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_license);

        // Views and the request queue must exist before initSelection, because selecting a city
        // starts an image request and sets the city text.
        initTrackers();
        initNetwork();
        initSelection(savedInstanceState);
    }

    private void initSelection(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras no city is selected and no sample image is requested.
        if (extras != null) {
            cities = (ArrayList<CoverageRegion>) extras.getSerializable("extra_supported_cities");

            // A missing or empty list closes the screen, and the return skips cities.get(0), which
            // an empty list could not satisfy.
            if (cities == null || cities.size() == 0) {
                Toast.makeText(this, getString(R.string.no_supported_cities), Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            CoverageRegion defaultCoverageRegion = cities.get(0);

            int cityIndex = 0;
            // On a fresh start the first city flagged default wins, e.g. with flags false, true,
            // true the index is 1. If none is flagged, the picker opens while the first city is
            // still shown behind it.
            if (savedInstanceState == null) {
                boolean defaultSet = false;
                for (int i = 0; i < cities.size(); i++) {
                    CoverageRegion city = cities.get(i);
                    if (city.isDefault()) {
                        defaultSet = true;
                        defaultCoverageRegion = city;
                        cityIndex = i;
                        break;
                    }
                }

                if (!defaultSet) {
                    showCityPicker();
                }
                showPhotoPlaceholder();
            } else {
                // On recreation the saved index and photo path come back, and the photo is decoded
                // again only if a bitmap existed when the state was saved.
                cityIndex = savedInstanceState.getInt("selected_city_index", 0);
                defaultCoverageRegion = cities.get(cityIndex);

                photoFilePath = savedInstanceState.getString("photo_path", null);
                boolean showPreview = savedInstanceState.getBoolean("photo_visible", false);
                if (showPreview) {
                    scaleAndShowPhoto();
                } else {
                    showPhotoPlaceholder();
                }
            }
            showCity(defaultCoverageRegion, cityIndex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("selected_city_index", selectedCityIndex);
        outState.putString("photo_path", photoFilePath);
        outState.putBoolean("photo_visible", photoBitmap != null);

        super.onSaveInstanceState(outState);
    }

    private void initTrackers() {
        captureButton = (Button) findViewById(R.id.capture);
        captureButton.setOnClickListener(this);

        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);

        retakeButton = (Button) findViewById(R.id.retake);
        retakeButton.setOnClickListener(this);

        cityTextView = (TextView) findViewById(R.id.city);
        cityPickerView = findViewById(R.id.city_container);

        cityPickerView.setOnClickListener(this);

        previewImageView = (ImageView) findViewById(R.id.preview_image);
        loadingView = findViewById(R.id.loading);

        placeholderImageView = (ImageView) findViewById(R.id.placeholder);

        photoImageView = (ImageView) findViewById(R.id.image_preview);
        emptyPhotoView = findViewById(R.id.container_empty);
        photoContainer = findViewById(R.id.container_image);
        statusTextView = (TextView) findViewById(R.id.status_message);
    }

    private void initNetwork() {
        requestQueue = Volley.newRequestQueue(this);
        imageLoader = new ImageLoader(requestQueue, new HackLicenceImageCache(this));

        // The listeners are created here so both exist before initSelection issues the first
        // ImageRequest.
        initListeners();
    }

    private void showCity(CoverageRegion coverageRegion, int index) {
        this.selectedCityIndex = index;

        loadPhoto(coverageRegion.getSampleImageUrl());

        cityTextView.setText(coverageRegion.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 23 matches the one used in startCamera; a cancelled capture or any other
        // result shows the placeholder again.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            scaleAndShowPhoto();
        } else {
            showPhotoPlaceholder();
        }
    }

    /**
     * Reads only the image bounds first so the full image is not loaded into memory. It then
     * decodes with inSampleSize set to the smaller whole-number ratio against 480. Example: a
     * 1920×2560 photo gives ratios 4 and 5, so it is sampled by 4 to 480×640. A photo under 480 on
     * either side gives 0, which the decoder treats as 1.
     */
    private void scaleAndShowPhoto() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFilePath, options);

        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;

        // A failed bounds decode leaves width or height non-positive, so a toast replaces the
        // preview.
        if (photoFilePath == null || imageHeight <= 0 || imageWidth <= 0) {
            Toast.makeText(this, R.string.could_not_save_photo, Toast.LENGTH_SHORT).show();
        } else {
            int targetHeight = 480;
            int targetWidth = 480;
            int scaleFactorW = imageWidth / targetWidth;
            int scaleFactorH = imageHeight / targetHeight;
            int scaleFactor = Math.min(scaleFactorW, scaleFactorH);

            // Decode the image file into a Bitmap sized to fill the view
            options.inJustDecodeBounds = false;
            options.inSampleSize = scaleFactor;
            options.inPurgeable = true;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            photoBitmap = BitmapFactory.decodeFile(photoFilePath, options);
            showPhotoPreview(photoBitmap);
        }
    }

    /**
     * This method and showPhotoPlaceholder each show one of the two photo containers, hide the
     * other, and set the matching status text.
     */
    private void showPhotoPreview(Bitmap photo) {
        emptyPhotoView.setVisibility(View.GONE);
        photoContainer.setVisibility(View.VISIBLE);
        photoImageView.setImageBitmap(photo);
        statusTextView.setText(R.string.preview_image);
    }

    private void showPhotoPlaceholder() {
        emptyPhotoView.setVisibility(View.VISIBLE);
        photoContainer.setVisibility(View.GONE);
        statusTextView.setText(R.string.no_photo);
    }

    private void confirmPhoto() {
        savePhotoAndFinish();
    }

    /**
     * Overwrites the camera's file with the scaled bitmap as JPEG at quality 80, so the returned
     * path points to the smaller image; close runs in finally even if compress throws.
     * FileNotFoundException is caught before its superclass IOException. Both file errors keep the
     * screen open with a toast so the user can retry. Any other exception ends the screen with
     * RESULT_CANCELED.
     */
    private void savePhotoAndFinish() {
        Intent result = new Intent();

        try {
            FileOutputStream out = new FileOutputStream(photoFilePath);
            try {
                photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } finally {
                out.close();
            }

            result.putExtra(EXTRA_PHOTO, photoFilePath);
            result.putExtra(EXTRA_CITY_INDEX, selectedCityIndex);
            setResult(RESULT_OK, result);
            finish();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.could_not_save_photo, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, R.string.could_not_save_photo, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.could_not_crop, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Views are dropped, this activity's requests are cancelled and the queue stopped, and an open
     * picker dialog is dismissed before the window goes away.
     */
    @Override
    protected void onDestroy() {
        clearViews();
        cancelRequests();
        dismissCityDialog();
        super.onDestroy();
    }

    private void dismissCityDialog() {
        if (cityDialog != null) {
            cityDialog.dismiss();
            cityDialog = null;
        }
    }

    private void cancelRequests() {
        imageLoader = null;
        // cancelAll matches the tag set in loadPhoto, so only requests from this activity are
        // cancelled; stop then halts the queue.
        requestQueue.cancelAll(this);
        requestQueue.stop();
    }

    private void clearViews() {
        captureButton = null;
        cityTextView = null;
        cityPickerView = null;
        previewImageView = null;
        statusTextView = null;
    }

    private void initListeners() {
        imageListener = new HackLicenceImageListener(this);

        errorListener = new HackLicenceLoadListener(this);
    }

    private void cancelAndFinish() {
        Toast.makeText(this, R.string.could_not_display_sample_photo, Toast.LENGTH_LONG).show();

        setResult(RESULT_CANCELED);
        finish();
    }

    private void loadPhoto(String url) {
        if (url == null || url.isEmpty()) {
            cancelAndFinish();
        } else {
            loadingView.setVisibility(View.VISIBLE);

            imageUrl = url;
            // A maximum width and height of 0 tell Volley to decode the image without downscaling
            // it.
            ImageRequest request = new ImageRequest(url,
                    imageListener, 0, 0,
                    ImageView.ScaleType.FIT_CENTER, null,
                    errorListener);
            request.setTag(this);

            requestQueue.add(request);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference; capture shows a hint toast and retake does not.
        if (v == cityPickerView) {
            showCityPicker();
        } else if (v == captureButton) {
            startCamera(true);
        } else if (v == confirmButton) {
            confirmPhoto();
        } else if (v == retakeButton) {
            startCamera(false);
        }
    }

    /**
     * Acts only when some app can handle ACTION_IMAGE_CAPTURE, otherwise the click does nothing.
     * The camera writes its full-size image to the temp file given as EXTRA_OUTPUT and returns
     * with request code 23.
     */
    private void startCamera(boolean showHint) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createPhotoFile();

                if (photoFile != null) {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    startActivityForResult(takePictureIntent, 23);

                    if (showHint) {
                        Toast second = Toast.makeText(this, R.string.click_after, Toast.LENGTH_LONG);
                        second.show();
                        // The hint toast is shown, then handed with 3000 ms and 1000 ms values to
                        // a ToastCountdownTimer started here.
                        new ToastCountdownTimer(this, 3000L, 1000L, second).start();
                    }
                } else {
                    Toast.makeText(HackLicenceActivity.this, R.string.could_not_open_camera, Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(HackLicenceActivity.this, R.string.could_not_open_camera, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showCityPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // One slot past the cities holds the "not listed" entry, at index cities.size(). For
        // example, three cities give four items, and index 3 is also passed to the click listener
        // as subscribeId.
        String[] cityNames = new String[cities.size() + 1];
        int subscribeId = cities.size();
        for (int i = 0; i < cities.size(); i++) {
            CoverageRegion city = cities.get(i);
            cityNames[i] = city.getName();
        }
        cityNames[subscribeId] = getString(R.string.not_listed);

        builder.setTitle(R.string.choose_a_city);
        builder.setItems(cityNames, new HackLicenceDialogClickListener(this, subscribeId));

        // The dialog is kept in cityDialog so onDestroy can dismiss it.
        cityDialog = builder.create();
        cityDialog.setOnDismissListener(new HackLicenceDialogDismissListener(this));
        cityDialog.show();
    }

    /**
     * Returns RESULT_CANCELED with EXTRA_SUBSCRIBE set to true, which sets it apart from the other
     * cancels, which return no data.
     */
    private void finishWithSubscribe() {
        Intent data = new Intent();
        data.putExtra(EXTRA_SUBSCRIBE, true);

        setResult(RESULT_CANCELED, data);
        finish();
    }

    /**
     * Names the file "JPEG_" plus a to-the-second time stamp and stores its absolute path in
     * photoFilePath as a side effect; decoding, saving and state saving all read that path later.
     * A null file shows the camera toast here and again in startCamera.
     */
    private File createPhotoFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File file = TempFiles.createTempFile(this, imageFileName, ".jpg");
        if (file != null) {
            photoFilePath = file.getAbsolutePath();
        } else {
            Toast.makeText(this, R.string.could_not_open_camera, Toast.LENGTH_SHORT).show();
        }
        return file;
    }
}
