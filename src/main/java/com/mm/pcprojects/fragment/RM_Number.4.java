package com.mm.pcprojects.fragment;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * Form fragment that collects site and vehicle details, a date and time, measurements and up to
 * four photos, and receives location updates as its own LocationListener.
 */
public class RM_Number extends Fragment implements LocationListener {


    TextInputLayout input_layout_lplace, inputLayoutVeh, inputLayoutQua, inputLayoutMat, inputLayoutLoca, inputLayoutSite;

    Location mLastLocation;
    EditText edt_lplace, edtSite, edtLoca, edtVeh, edtQua, edtMat;
    Bitmap thumbnail1;
    double latt, lngg;

    /**
     * volumes() treats any of these measurement strings as missing when it holds the text "null".
     */
    String pictureFilePath, img_name1, img_name2, img_name3, img_name4, body_length, body_breadth, body_height, less_height, less_length, less_breadth, taken_length, taken_breadth, taken_height, reeper_length, reeper_breadth, reeper_height, ded_length, ded_breadth, ded_height, edt_Load, edt_Empty;

    Bitmap thumbnail2, thumbnail3, thumbnail4;
    Uri picUri;
    Uri imgUri1 = Uri.parse(""), imgUri2 = Uri.parse(""), imgUri3 = Uri.parse(""), imgUri4 = Uri.parse("");

    TextView edtCalendar, edtTime;
    ImageView img1, img2, img3, img4;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                if (requestCode == 123 && grantResults.length > 0) {
                    int result = grantResults[0];
                }
                break;
        }
    }

    /**
     * This initial text doubles as the "no unit chosen" marker tested in volumes(), so both must
     * match exactly.
     */
    String unit_val = "Select Unit";

    /**
     * Checks site, location, vehicle, material, quality and loading place in that order. Only the
     * first empty field (after trimming) gets an error, and the method returns false.
     */
    private boolean validateaddress() {
        // Clears errors left by an earlier call. The loading-place layout is not reset here; its
        // error is cleared only when every field passes.
        inputLayoutSite.setErrorEnabled(false);
        inputLayoutLoca.setErrorEnabled(false);
        inputLayoutVeh.setErrorEnabled(false);
        inputLayoutMat.setErrorEnabled(false);
        inputLayoutQua.setErrorEnabled(false);


        if (edtSite.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setError("Enter the Site Name");
            return false;
        } else if (edtLoca.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setError("Enter the Location");
            return false;
        } else if (edtVeh.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setError("Enter the Vehicle Number");
            return false;
        } else if (edtMat.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setErrorEnabled(false);
            inputLayoutMat.setError("Enter the Material");
            return false;
        } else if (edtQua.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setErrorEnabled(false);
            inputLayoutMat.setErrorEnabled(false);
            inputLayoutQua.setError("Enter the Quality");
            return false;
        } else if (edt_lplace.getText().toString().trim().isEmpty()) {
            inputLayoutSite.setErrorEnabled(false);
            inputLayoutLoca.setErrorEnabled(false);
            inputLayoutVeh.setErrorEnabled(false);
            inputLayoutMat.setErrorEnabled(false);
            inputLayoutQua.setErrorEnabled(false);
            input_layout_lplace.setError("Enter the Loading Place");
            return false;

        }
        // All six layouts, including loading place, are cleared together only on success.
        inputLayoutSite.setErrorEnabled(false);
        inputLayoutLoca.setErrorEnabled(false);
        inputLayoutVeh.setErrorEnabled(false);
        inputLayoutMat.setErrorEnabled(false);
        inputLayoutQua.setErrorEnabled(false);
        input_layout_lplace.setErrorEnabled(false);
        return true;
    }

    /**
     * The date is checked before the time. Each empty label shows a toast and returns false.
     */
    private boolean validate_date_time() {
        if (edtCalendar.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Select Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (edtTime.getText().toString().trim().isEmpty()) {
            Toast.makeText(getContext(), "Select Time", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Checks the measurements in a fixed order and toasts only the first missing one, then returns
     * false. A value equal to the text "null" counts as missing. The unit is checked after the
     * deduction sizes and before the load and empty weights.
     */
    private boolean volumes() {
        if (body_length.equals("null") || body_length == null) {
            Toast.makeText(getContext(), "Enter Body Measurement Length", Toast.LENGTH_SHORT).show();
            return false;
        } else if (body_breadth.equals("null") || body_breadth == null) {
            Toast.makeText(getContext(), "Enter Body Measurement Breadth", Toast.LENGTH_SHORT).show();
            return false;
        } else if (body_height.equals("null") || body_height == null) {
            Toast.makeText(getContext(), "Enter Body Measurement Height", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reeper_length.equals("null") || reeper_length == null) {
            Toast.makeText(getContext(), "Enter Reeper Length", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reeper_breadth.equals("null") || reeper_breadth == null) {
            Toast.makeText(getContext(), "Enter Reeper Breadth", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reeper_height.equals("null") || reeper_height == null) {
            Toast.makeText(getContext(), "Enter Reeper Height", Toast.LENGTH_SHORT).show();
            return false;
        } else if (taken_length.equals("null") || taken_length == null) {
            Toast.makeText(getContext(), "Enter Taken Length", Toast.LENGTH_SHORT).show();
            return false;
      } else if (taken_breadth.equals("null") || taken_breadth == null) {
            Toast.makeText(getContext(), "Enter Taken Breadth", Toast.LENGTH_SHORT).show();
            return false;
      } else if (taken_height == null || taken_height.equals("null")) {
            Toast.makeText(getContext(), "Enter Taken Height", Toast.LENGTH_SHORT).show();
            return false;
      } else if (less_length == null || less_length.equals("null")) {
            Toast.makeText(getContext(), "Enter Less Length", Toast.LENGTH_SHORT).show();
            return false;
      } else if (less_breadth.equals("null") || less_breadth == null) {
            Toast.makeText(getContext(), "Enter Less Breadth", Toast.LENGTH_SHORT).show();
            return false;
      } else if (less_height.equals("null") || less_height == null) {
            Toast.makeText(getContext(), "Enter Less Height", Toast.LENGTH_SHORT).show();
            return false;
      } else if (ded_length.equals("null") || ded_length == null) {
            Toast.makeText(getContext(), "Enter Deduction Length", Toast.LENGTH_SHORT).show();
            return false;
      } else if (ded_breadth.equals("null") || ded_breadth == null) {
            Toast.makeText(getContext(), "Enter Deduction Breadth", Toast.LENGTH_SHORT).show();
            return false;
        } else if (ded_height.equals("null") || ded_height == null) {
            Toast.makeText(getContext(), "Enter Deduction Height", Toast.LENGTH_SHORT).show();
            return false;
        } else if (unit_val.equals("Select Unit")) {
            Toast.makeText(getContext(), "Select Unit", Toast.LENGTH_SHORT).show();
            return false;
      } else if (edt_Load.equals("null") || edt_Load == null) {
            Toast.makeText(getContext(), "Enter Load MT Value", Toast.LENGTH_SHORT).show();
            return false;
      } else if (edt_Empty.equals("null") || edt_Empty == null) {
            Toast.makeText(getContext(), "Enter Empty MT Value", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the slot keeps its previous image and name.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 200-203: camera captures for image slots 1-4
                case 200: {
                    // pictureFilePath must name the file the camera was asked to write before the
                    // 200-203 request started. If that file does not exist, the slot is left
                    // untouched.
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri1 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The file gets a .png name, but the bytes written into it below are JPEG
                        // at quality 100.
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            // Rotation is applied to the full decoded bitmap before it is scaled
                            // down to 900 px and then encoded.
                            thumbnail1 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail1 = rotateImageIfRequired(thumbnail1, picUri);
                            thumbnail1 = bitmapResize(thumbnail1);
                            thumbnail1.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // If decoding or writing failed, the view still shows whatever thumbnail1
                        // held before, and img_name1 still takes the new cache name.
                        img1.setImageBitmap(thumbnail1);
                        System.out.println("img  " + cached);
                        // Camera slots keep only the cache file's name, while the gallery cases
                        // below keep its full path.
                        img_name1 = cached.getName();
                        if (!img_name1.isEmpty() || !img_name1.equals(null)) {
                            // Filling slot 1 reveals the image view for slot 2, so slots are
                            // offered one after another.
                            img2.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 201: {
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri2 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail2 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail2 = rotateImageIfRequired(thumbnail2, picUri);
                            thumbnail2 = bitmapResize(thumbnail2);
                            thumbnail2.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img2.setImageBitmap(thumbnail2);
                        System.out.println("img2  " + cached);
                        img_name2 = cached.getName();
                        if (!img_name2.isEmpty() || !img_name2.equals(null)) {
                            img3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 202: {
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri3 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail3 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail3 = rotateImageIfRequired(thumbnail3, picUri);
                            thumbnail3 = bitmapResize(thumbnail3);
                            thumbnail3.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img3.setImageBitmap(thumbnail3);
                        System.out.println("img2  " + cached);
                        img_name3 = cached.getName();
                        if (!img_name3.isEmpty() || !img_name3.equals(null)) {
                            img4.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 203: {
                    File captured = new File(pictureFilePath);
                    if (captured.exists()) {
                        picUri = Uri.fromFile(captured);
                        imgUri4 = Uri.fromFile(captured);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail4 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail4 = rotateImageIfRequired(thumbnail4, picUri);
                            thumbnail4 = bitmapResize(thumbnail4);
                            thumbnail4.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Slot 4 is the last one, so there is no further view to reveal.
                        img4.setImageBitmap(thumbnail4);
                        System.out.println("img2  " + cached);
                        img_name4 = cached.getName();
                        if (img_name4.isEmpty()) {
                            img_name4.equals(null);
                        }
                    }
                    break;
                }
                // 300-303: gallery picks for image slots 1-4
                case 300:
                    // Only a non-null result URI fills the slot; otherwise the previous image and
                    // name are kept.
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri1 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail1 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail1 = rotateImageIfRequired(thumbnail1, picUri);
                            thumbnail1 = bitmapResize(thumbnail1);
                            thumbnail1.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img1.setImageBitmap(thumbnail1);
                        System.out.println("img  " + cached);
                        // Gallery picks store the full cache path, unlike the camera cases, which
                        // store just the file name.
                        img_name1 = cached.toString();
                        if (!img_name1.isEmpty() || !img_name1.equals(null)) {
                            img2.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 301:
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri2 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail2 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail2 = rotateImageIfRequired(thumbnail2, picUri);
                            thumbnail2 = bitmapResize(thumbnail2);
                            thumbnail2.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img2.setImageBitmap(thumbnail2);
                        System.out.println("img2  " + cached);
                        img_name2 = cached.toString();
                        if (!img_name2.isEmpty() || !img_name2.equals(null)) {
                            img3.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 302:
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri3 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail3 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail3 = rotateImageIfRequired(thumbnail3, picUri);
                            thumbnail3 = bitmapResize(thumbnail3);
                            thumbnail3.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img3.setImageBitmap(thumbnail3);
                        System.out.println("img2  " + cached);
                        img_name3 = cached.toString();
                        if (!img_name3.isEmpty() || !img_name3.equals(null)) {
                            img4.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 303:
                    if (getPickImageResultUri(data) != null) {
                        picUri = getPickImageResultUri(data);
                        imgUri4 = getPickImageResultUri(data);
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        File cached = new File(getActivity().getCacheDir(), System.currentTimeMillis() + ".png");
                        try {
                            thumbnail4 = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), picUri);
                            thumbnail4 = rotateImageIfRequired(thumbnail4, picUri);
                            thumbnail4 = bitmapResize(thumbnail4);
                            thumbnail4.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            cached.createNewFile();
                            FileOutputStream out = new FileOutputStream(cached);
                            out.write(bytes.toByteArray());
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        img4.setImageBitmap(thumbnail4);
                        System.out.println("img2  " + cached);
                        img_name4 = cached.toString();
                        if (img_name4.isEmpty()) {
                            img_name4.equals(null);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        Log.d("onLocationChanged", "entered");
        mLastLocation = location;

        latt = location.getLatitude();
        lngg = location.getLongitude();

        Log.d("onLocationChanged", "Exit");

        System.out.println("lattt  " + latt);
        System.out.println("lngg  " + lngg);
    }

    // Scales to a width of 900 px (900 px height for portrait images), keeping the aspect ratio
    public Bitmap bitmapResize(Bitmap image) {
        float height = image.getHeight();
        float width = image.getWidth();
        float newWidth = 900.0f;
        float newHeight;

        if (width > height) {
            newHeight = height * (900.0f / width);
        } else {
            // Square images skip this branch and become 900x900.
            if (width < height) {
                newWidth = 900.0f / height * width;
            }
            newHeight = 900.0f;
        }

        // The int casts truncate, so 1000x333 gives 900x299 because 299.7 is rounded down.
        return Bitmap.createScaledBitmap(image, (int) newWidth, (int) newHeight, true);
    }

    /**
     * Moves each non-null image path into the app cache directory. Null arguments are skipped, so
     * callers may pass fewer than four images.
     */
    public void copyfile(String img_url1, String img_url2, String img_url3, String img_url4) {


        Environment.getExternalStorageDirectory().toString();

        if (img_url1 != null) {
            File from = new File(img_url1);
            // The child path is resolved under the cache directory even when it is absolute, so
            // "/sdcard/a.png" is copied to cacheDir + "/sdcard/a.png" rather than onto itself.
            File to = new File(getActivity().getCacheDir(), img_url1);
            try {
                FileUtils.copyFile(from, to);
                // The source is deleted only after the copy returns; an IOException skips the
                // delete and leaves the original in place.
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (img_url2 != null) {
            File from = new File(img_url2);
            File to = new File(getActivity().getCacheDir(), img_url2);

            try {
                FileUtils.copyFile(from, to);
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (img_url3 != null) {
            File from = new File(img_url3);
            File to = new File(getActivity().getCacheDir(), img_url3);
            try {
                FileUtils.copyFile(from, to);
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (img_url4 != null) {
            File from = new File(img_url4);
            File to = new File(getActivity().getCacheDir(), img_url4);
            try {
                FileUtils.copyFile(from, to);
                from.delete();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }
}
