package com.mm.pcprojects.fragment;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.location.LocationListener;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import com.mm.pcprojects.ConnectionDector;
import com.mm.pcprojects.R;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Form fragment for an RM entry. It keeps the entered values in fields, shows a summary popup for
 * confirmation, and saves the record with its images and coordinates.
 */
public class RM_Number extends Fragment implements LocationListener {

	public static final String TAG = RM_Number.class.getSimpleName();

	String man_dat, man_time, man_site, man_loc, img_name1, img_name2,
			img_name3, img_name4, curr_dat, curr_time, userid, man_vnum,
			man_matname, man_matnum, man_drvname, man_drvnum, man_trnname,
			man_trnnum, man_sprunload, man_sprnum, man_unaccnt, man_rem,
			man_mat, man_quality, man_quan, man_unplace, taken_length,
			taken_breadth, taken_height, taken_volume, reeper_length,
			reeper_breadth, reeper_height, reeper_volume, body_height,
			body_length, body_breadth, body_volume, less_length, less_breadth,
			less_height, less_volume, ded_length, ded_breadth, ded_height,
			ded_volume, loading_place;

	Uri picUri;

	double latt, lngg;
	String unit_val = "Select Unit";
	Boolean isInternetpresent = false;
	ConnectionDector cd;
	int r = 1;
	ImageView img1;
	EditText edtUnloadplace, edtUnloadwhom, edtDrvname, edtDrvnum, edtTransname,
			edtTransnum, edtMatname, edtMatnum;
	TextInputLayout inputLayoutUnloadPlace, inputLayoutUnloadWhom, inputLayoutDrvname,
			inputLayoutDrvnum, inputLayoutTranname, inputLayoutTrannum, inputLayoutSuper,
			inputLayoutSupernum, inputLayoutMatname, inputLayoutMatnum;
	String edt_Load, edt_Empty, edt_Neet;
	PopupWindow popupWindow;
	Button btn_add, btn_cancel;
	TextView txt_title;

	Button btnRmnumber;
	public Intent getPickImageChooserIntent() {
		final Uri captureImageOutputUri = getCaptureImageOutputUri();

		List<Intent> allIntents = new ArrayList<>();
		PackageManager packageManager = getActivity().getPackageManager();

		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		List<ResolveInfo> listCam = packageManager
				.queryIntentActivities(captureIntent, 0);
		for (ResolveInfo res : listCam) {
			Intent intent = new Intent(captureIntent);
			intent.setComponent(new ComponentName(res.activityInfo.packageName,
					res.activityInfo.name));
			intent.setPackage(res.activityInfo.packageName);
			if (captureImageOutputUri != null) {
				intent.putExtra(MediaStore.EXTRA_OUTPUT, captureImageOutputUri);
			}
			allIntents.add(intent);
		}

		// the main intent is the last in the list, unless the app's own
		// activity is among them
		Intent mainIntent = allIntents.get(allIntents.size() - 1);
		for (Intent intent : allIntents) {
			// A capture activity with this exact class name becomes the main intent when present.
			// Otherwise the last resolved activity is used.
			if (intent.getComponent().getClassName().equals("com.mm.pcprojects.Rm_Number4")) {
				mainIntent = intent;
				break;
			}
		}
		// The chooser lists the main intent itself, so it is removed from the extra intents to
		// keep it from appearing twice.
		allIntents.remove(mainIntent);

		// Create a chooser from the main  intent
		Intent chooserIntent = Intent.createChooser(mainIntent, "Select source");

		// Add all other intents
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
				allIntents.toArray(new Parcelable[allIntents.size()]));

		return chooserIntent;
	}

	private Uri getCaptureImageOutputUri() {
		Uri outputFileUri = null;
		// The external cache dir can be null when external storage is unavailable. Then the URI is
		// null and capture intents carry no EXTRA_OUTPUT.
		File getImage = getActivity().getExternalCacheDir();
		if (getImage != null) {
			// The file name is fixed, so each capture overwrites the previous one in the cache
			// dir.
			outputFileUri = Uri.fromFile(new File(getImage.getPath(),
					"profile.png"));
		}
		return outputFileUri;
	}
	private static Bitmap rotateImageIfRequired(Bitmap img, Uri selectedImage) throws IOException {

		// EXIF is read from the URI path, so this works only for URIs whose path is a real file,
		// such as the capture file URI.
		ExifInterface ei = new ExifInterface(selectedImage.getPath());
		int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return rotateImage(img, 90);
			case ExifInterface.ORIENTATION_ROTATE_180:
				return rotateImage(img, 180);
			case ExifInterface.ORIENTATION_ROTATE_270:
				return rotateImage(img, 270);
			// Orientations other than the three plain rotations, including flips and transposes,
			// leave the bitmap unchanged.
			default:
				return img;
		}
	}
	private static Bitmap rotateImage(Bitmap img, int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
		// The source bitmap is recycled here, so a caller of rotateImage or rotateImageIfRequired
		// must use only the returned bitmap afterwards.
		img.recycle();
		return rotatedImg;
	}
	/**
	 * Scales so the longer side equals maxSize and keeps the aspect ratio. Smaller images are
	 * enlarged too. Example: 4000x3000 with maxSize 1024 gives a ratio of 1.333, so the result is
	 * 1024x768.
	 */
	public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
		int width = image.getWidth();
		int height = image.getHeight();

		float bitmapRatio = (float) width / (float) height;
		if (bitmapRatio > 1) {
			width = maxSize;
			height = (int) (width / bitmapRatio);
		} else {
			height = maxSize;
			width = (int) (height * bitmapRatio);
		}
		return Bitmap.createScaledBitmap(image, width, height, true);
	}

	/**
	 * Get the URI of the selected image from
	 * {@link #getPickImageChooserIntent()}.<br/>
	 * Will return the correct URI for camera and gallery image.
	 *
	 * @param data
	 *            the returned data of the activity result
	 */
	public Uri getPickImageResultUri(Intent data) {
		boolean isCamera = true;
		if (data != null) {
			String action = data.getAction();
			isCamera = action != null
					&& action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
		}
		// A null result intent, or one with the capture action, means the photo went to the fixed
		// cache file, so that URI is rebuilt rather than read from data.
		return isCamera ? getCaptureImageOutputUri() : data.getData();
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The capture target URI is kept across recreation under "pic_uri". Any restore code must
		// read the same key.
		outState.putParcelable("pic_uri", picUri);
	}


	/**
	 * Returns the wanted permissions not yet granted, in their original order. The result is empty
	 * when all are held.
	 */
	private ArrayList<String> findUnAskedPermissions(ArrayList<String> wanted) {
		ArrayList<String> result = new ArrayList<>();

		for (String perm : wanted) {
			if (!hasPermission(perm)) {
				result.add(perm);
			}
		}

		return result;
	}

	private boolean hasPermission(String permission) {
		// Below API 23, permissions are granted at install time, so every permission counts as
		// held.
		if (canMakeSmores()) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				return (getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
			}
		}
		return true;
	}
	private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
		new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setPositiveButton("OK", okListener)
				.setNegativeButton("Cancel", null)
				.create()
				.show();
	}

	private boolean canMakeSmores(){
		// This is true from API 23 (M) onward, since LOLLIPOP_MR1 is 22.
		return(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
	}
	/**
	 * Every value shown here comes from the parameters, which hide the fields of the same names,
	 * while formsubmit() saves the fields. The summary matches what is saved only when the caller
	 * passes the current field values.
	 */
	private void showpopup(String man_dat, String man_time, String man_site,
			String man_loc, String man_vnum, String man_mat,
			String man_quality, String loading_place, String body_length, String body_breadth,
			String body_height, String body_volume, String reeper_length,
			String reeper_breadth, String reeper_height, String reeper_volume,
			String taken_length, String taken_breadth, String taken_height,
			String taken_volume, String less_length, String less_breadth,
			String less_height, String less_volume, String ded_length,
			String ded_breadth, String ded_height, String ded_volume,
			String man_quan, String unit_val, String edt_Load,
			String edt_Empty, String edt_Neet, String man_unplace,
			String man_unaccnt, String man_drivername, String man_drivermobnum,
			String man_tranname, String man_trannum, String man_sprunload,
			String man_sprnum, String man_matname, String man_matnum,
			String man_rem, double latt1, double lngg1, String dummyimg1, String btnTxt) {

		LayoutInflater inflater = (LayoutInflater) getActivity()
		    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		
		View popupView = inflater.inflate(R.layout.popup, null);
		popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		txt_title = (TextView) popupView.findViewById(R.id.txt_title);
		btn_cancel = (Button) popupView.findViewById(R.id.btn_cancel);
		btn_add = (Button) popupView.findViewById(R.id.btn_add);

		popupWindow.setFocusable(true);
		// PopupWindow applies a focusability change only on the next show or update(). The window
		// is already showing, so this call is what makes the popup focusable.
		popupWindow.update();

		
		String datetime = "<b>RM Number : </b>"+btnTxt+"<br><br>"
                + "<b>Select Date : </b>"+man_dat+"<br><br>"
				+ "<b>Select Time : </b>"+man_time+ "<br><br>"
				+ "<b>Site : </b>"+man_site+"<br><br>"
				+ "<b>Location : </b>"+man_loc+"<br><br>"
				+ "<b>Vehicle Number : </b>"+man_vnum+"<br><br>"
				+ "<b>Material : </b>"+man_mat+"<br><br>"
				+ "<b>Quality : </b>"    +man_quality+ "<br><br>"
                + "<b>Loading Place : </b>"+loading_place+ "<br><br>"
				+ "<b>Body Measurement Length : </b>"+body_length+ "<br><br>"
				+ "<b>Body Measurement Breadth : </b>"+body_breadth+ "<br><br>"
				+ "<b>Body Measurement Height : </b>"+body_height+ "<br><br>"
				+ "<b>Body Measurement Volume : </b>"+body_volume+ "<br><br>"
				+ "<b>Reeper length : </b>"+reeper_length+ "<br><br>"
				+ "<b>Reeper Breadth : </b>"    +reeper_breadth+ "<br><br>"
				+ "<b>Reeper Height : </b>"+reeper_height+ "<br><br>"
				+ "<b>Reeper Volume : </b>"+reeper_volume+ "<br><br>"
				+ "<b>Taken Length : </b>"+taken_length+ "<br><br>"
				+ "<b>Taken Breadth : </b>"+taken_breadth+ "<br><br>"
				+ "<b>Taken Height : </b>"+taken_height+ "<br><br>"
				+ "<b>Taken Volume : </b>"+taken_volume+ "<br><br>"
				+ "<b>Less Length : </b>"+less_length+ "<br><br>"
				+ "<b>Less Breadth : </b>"    +less_breadth+ "<br><br>"
				+ "<b>Less Height : </b>"+less_height+ "<br><br>"
				+ "<b>Less Volume : </b>"+less_volume+ "<br><br>"
				+ "<b>Deduction Length : </b>"+ded_length+ "<br><br>"
				+ "<b>Deduction Breadth : </b>"+ded_breadth+ "<br><br>"
				+ "<b>Deduction Height : </b>"+ded_height+ "<br><br>"
				+ "<b>Deduction Volume : </b>"+ded_volume+ "<br><br>"
				+ "<b>Quantity : </b>"+man_quan+ "<br><br>"
                + "<b>Select Unit : </b>"    +unit_val+ "<br><br>"
				+ "<b>Load MT : </b>"+edt_Load+ "<br><br>"
				+ "<b>Empty MT : </b>"+edt_Empty+ "<br><br>"
				+ "<b>Nett MT : </b>"+edt_Neet+ "<br><br>"
				+ "<b>Unloading Place : </b>"+man_unplace+ "<br><br>"
				+ "<b>Unloading to whom / Account : </b>"+man_unaccnt+ "<br><br>"
				+ "<b>Driver Name : </b>"    +man_drivername+ "<br><br>"
				+ "<b>Driver Mobile Number : </b>"+man_drivermobnum+ "<br><br>"
				+ "<b>Transporter Name : </b>"+man_tranname+ "<br><br>"
				+ "<b>Transporter Mobile Number : </b>"+man_trannum+ "<br><br>"
				+ "<b>Supervisor for Unloading : </b>"+man_sprunload+ "<br><br>"
				+ "<b>Supervisor Mobile Number : </b>"+man_sprnum+ "<br><br>"
				+ "<b>Material Party Name : </b>"+man_matname+ "<br><br>"
				+ "<b>Material Party Number : </b>"+man_matnum+ "<br><br>"
				+ "<b>Remarks : </b>"+man_rem;

		txt_title.setText(Html.fromHtml(datetime));

		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The popup is dismissed before submitting so it is gone whichever way submission
				// goes.
				popupWindow.dismiss();
				formsubmit();

			}
		});

	}


	private void formsubmit() {
		isInternetpresent = cd.isconnectingToInternet();
		System.out.println("local rmnumber1 lat and lng  " + latt + "  "
				+ lngg);

		Log.e(TAG, "offline ");
		doOfflineSaveRMReg();

		ContentValues values = new ContentValues();

		values.put("RM_manual_dt", man_dat);
		values.put("RM_manual_time", man_time);
		values.put("RM_sitename", man_site);
		values.put("RM_location", man_loc);
		values.put("RM_vehiclenum", man_vnum);
		values.put("RM_material", man_mat);
		values.put("RM_quality", man_quality);
		values.put("RM_bm_l", body_length);
		values.put("RM_bm_b", body_breadth);
		values.put("RM_bm_h", body_height);
		values.put("RM_bm_v", body_volume);
		values.put("RM_re_l", reeper_length);
		values.put("RM_re_b", reeper_breadth);
		values.put("RM_re_h", reeper_height);
		values.put("RM_re_v", reeper_volume);
		values.put("RM_tk_l", taken_length);
		values.put("RM_tk_b", taken_breadth);
		values.put("RM_tk_h", taken_height);
		values.put("RM_tk_v", taken_volume);
		values.put("RM_ls_l", less_length);
		values.put("RM_ls_b", less_breadth);
		values.put("RM_ls_h", less_height);
		values.put("RM_ls_v", less_volume);
		values.put("RM_dd_l", ded_length);
		values.put("RM_dd_b", ded_breadth);
		values.put("RM_dd_h", ded_height);
		values.put("RM_dd_v", ded_volume);
		values.put("RM_quantity", man_quan);
		// If no unit was chosen, the placeholder "Select Unit" is what gets stored.
		values.put("RM_unity", unit_val);
		values.put("RM_total_load", edt_Load);
		values.put("RM_total_empty", edt_Empty);
		values.put("RM_total_nett", edt_Neet);
		values.put("RM_ul_place", man_unplace);
		values.put("RM_ul_name", man_unaccnt);
		values.put("RM_dr_name", man_drvname);
		values.put("RM_dr_mobile", man_drvnum);
		values.put("RM_tr_name", man_trnname);
		values.put("RM_tr_mobile", man_trnnum);
		values.put("RM_sr_name", man_sprunload);
		values.put("RM_sr_mobile", man_sprnum);
		values.put("RM_material_name", man_matname);
		values.put("RM_material_mobile", man_matnum);
		values.put("RM_remarks", man_rem);
		values.put("l_place", loading_place);
		values.put("long", String.valueOf(lngg));
		values.put("lat", String.valueOf(latt));


		String string = img_name1;
		// img_name1 must be non-null, because only images 2 to 4 are null-checked. Keeping the
		// last segment turns "a/b/c.jpg" into "c.jpg". A name without "/" is kept whole.
		String[] parts = string.split("/");
		String img1 = parts[parts.length - 1];
		System.out.println("image1 name img ---   " + img1);



		if (img_name2 != null) {
			String string2 = img_name2;
			String[] parts2 = string2.split("/");
			String img2 = parts2[parts2.length - 1];
			System.out.println("image2 name img ---   " + img2);
		}

		if (img_name3 != null) {
			String string3 = img_name3;
			String[] parts3 = string3.split("/");
			String img3 = parts3[parts3.length - 1];
			System.out.println("image3 name img ---   " + img3);
		}

		if (img_name4 != null) {
			String string4 = img_name4;
			String[] parts4 = string4.split("/");
			String img4 = parts4[parts4.length - 1];
			System.out.println("image4 name img ---   " + img4);
		}



		values.put("RM_image1", img_name1);
		values.put("RM_image2", img_name2);
		values.put("RM_image3", img_name3);
		values.put("RM_image4", img_name4);
		values.put("RM_mobile_dt", curr_dat);
		values.put("RM_mobile_time", curr_time);
		values.put("RM_supervisor_id", userid);
		// The record id is taken from the button's current label.
		values.put("RM_locid", btnRmnumber.getText().toString());
		copyfile(img_name1, img_name2, img_name3, img_name4);


		// The next number is always r + 1, stored as a string. With r = 1, "2" is saved under
		// "rmnumber".
		int increment = r + 1;
		String incr = String.valueOf(increment);
		SharedPreferences prefsEditor = getActivity()
				.getSharedPreferences("MyPREFERENCES", 0);
		SharedPreferences.Editor editor = prefsEditor.edit();
		editor.putString("rmnumber", incr);
		// commit() writes synchronously on the calling thread and returns only after the
		// preference is saved.
		editor.commit();
	}


	private boolean validateImages() {
		// Only the first image view is checked, so "at least one image" means the first slot must
		// be filled.
		if (img1.getDrawable() == null) {
			Toast.makeText(getContext(),
					"Atleast One Image are Mandatory",
					Toast.LENGTH_SHORT).show();
			return false;
		} else {
			return true;
		}
	}
	/**
	 * All errors are cleared first. Fields are then checked in a fixed order, and only the first
	 * empty one gets an error before returning false.
	 */
	private boolean validatedetails() {
		inputLayoutUnloadPlace.setErrorEnabled(false);
		inputLayoutUnloadWhom.setErrorEnabled(false);
		inputLayoutDrvname.setErrorEnabled(false);
		inputLayoutDrvnum.setErrorEnabled(false);
		inputLayoutTranname.setErrorEnabled(false);
		inputLayoutTrannum.setErrorEnabled(false);
		// The supervisor layouts are cleared here but no field of theirs is checked below.
		inputLayoutSuper.setErrorEnabled(false);
		inputLayoutSupernum.setErrorEnabled(false);
		inputLayoutMatname.setErrorEnabled(false);
		inputLayoutMatnum.setErrorEnabled(false);

		// Unlike the other fields, this one is checked without trim().
		if (edtUnloadplace.getText().toString().isEmpty()) {
			inputLayoutUnloadPlace.setError("Enter the Unloading Place");
			return false;
		} else if (edtUnloadwhom.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setError("Enter the Unloading to Whom/Account");
			return false;
		} else if (edtDrvname.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setError("Enter the Driver Name");
			return false;
		} else if (edtDrvnum.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setError("Enter the Driver Number");
			return false;
		} else if (edtTransname.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setError("Enter the Transporter Name");
			return false;
		} else if (edtTransnum.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setError("Enter the Transporter Number");
			return false;
		} else if (edtMatname.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setErrorEnabled(false);
			inputLayoutMatname.setError("Enter the Material Party Name");
			return false;
		} else if (edtMatnum.getText().toString().trim().isEmpty()) {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setErrorEnabled(false);
			inputLayoutMatname.setErrorEnabled(false);
			inputLayoutMatnum.setError("Enter the Material Party Number");
			return false;
		} else {
			inputLayoutUnloadPlace.setErrorEnabled(false);
			inputLayoutUnloadWhom.setErrorEnabled(false);
			inputLayoutDrvname.setErrorEnabled(false);
			inputLayoutDrvnum.setErrorEnabled(false);
			inputLayoutTranname.setErrorEnabled(false);
			inputLayoutTrannum.setErrorEnabled(false);
			inputLayoutMatname.setErrorEnabled(false);
			inputLayoutMatnum.setErrorEnabled(false);
		}
		return true;
	}

}
