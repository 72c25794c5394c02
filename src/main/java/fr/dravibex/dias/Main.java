/*
 * Runs the home screen: five panels, each with a tinted icon, that open the website, the Infos
 * screen, a booking page, a map address or a direct phone call. onCreate makes this activity touch
 * and click listener on every panel. onTouch gives pressed feedback and raises the click, and
 * onClick dispatches on the view id. The phone panel goes through isRequestPermissionCall, which
 * either allows call() at once or asks for CALL_PHONE under request code 0, and then
 * onRequestPermissionsResult makes the call when the grant comes back. The static getResColor and
 * tintBitmap are shared with Infos.
 */
package fr.dravibex.dias;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

//======================================================================================================================
public class Main extends Activity implements View.OnTouchListener, View.OnClickListener {
	
//=============== DECLARATIONS =========================================================================================
	private LinearLayout layoutInfo;
	private LinearLayout layoutCar;
	private LinearLayout layoutMap;
	private LinearLayout layoutPhone;
	private RelativeLayout layoutNosServices;
	
//=============== METHODES DE LA CLASSE ================================================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		try {			
			layoutInfo = findViewById(R.id.layout_info) ;
			layoutCar = findViewById(R.id.layout_car) ;
			layoutMap = findViewById(R.id.layout_map) ;
			layoutPhone = findViewById(R.id.layout_phone) ;
			layoutNosServices = findViewById(R.id.layout_services) ;
			
			ImageView imgInfo = findViewById(R.id.img_info);
			ImageView imgCar = findViewById(R.id.img_car);
			ImageView imgMap = findViewById(R.id.img_map);
			ImageView imgPhone = findViewById(R.id.img_phone);
			ImageView imgNosServices = findViewById(R.id.img_nos_services);
			
			layoutInfo.setOnTouchListener(this);
			layoutCar.setOnTouchListener(this);
			layoutMap.setOnTouchListener(this);
			layoutPhone.setOnTouchListener(this);
			layoutNosServices.setOnTouchListener(this);
			
			layoutInfo.setOnClickListener(this);
			layoutCar.setOnClickListener(this);
			layoutMap.setOnClickListener(this);
			layoutPhone.setOnClickListener(this);
			layoutNosServices.setOnClickListener(this);
			
			// Each icon is decoded, tinted and set as a fresh bitmap; a missing view or drawable
			// throws, and the catch then skips every panel set up after it.
			imgInfo.setImageBitmap(tintBitmap(this, R.drawable.info, getResColor(this,R.color.icon_bouton)));
			imgCar.setImageBitmap(tintBitmap(this, R.drawable.car, getResColor(this,R.color.icon_bouton)));
			imgMap.setImageBitmap(tintBitmap(this, R.drawable.map, getResColor(this,R.color.icon_bouton)));
			imgPhone.setImageBitmap(tintBitmap(this, R.drawable.phone, getResColor(this,R.color.icon_bouton)));
			imgNosServices.setImageBitmap(tintBitmap(this, R.drawable.www, getResColor(this,R.color.icon_bouton)));
		} 
		catch (Exception e) {e.printStackTrace();}
	}
//======================================================================================================================
	@Override
	protected void onDestroy() {
		// Ending the process here takes every activity of the app, Infos included, down with this
		// screen.
		android.os.Process.killProcess(android.os.Process.myPid());
		super.onDestroy();
	}
//======================================================================================================================
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		try {
			// Request code 0 is the one passed to requestPermissions in isRequestPermissionCall;
			// other codes are ignored.
			switch (requestCode) {
				case 0: {
					boolean autorisation = true;
					// The call goes ahead only if no entry in grantResults is a denial; the first
					// denial stops the scan.
					for (int r : grantResults) {
						if (r != PackageManager.PERMISSION_GRANTED) {
							autorisation = false;
							break;
						}
					}
					if (autorisation) {
						call();
					}
					break;
				}	
			}
		} 
		catch (Exception e) {e.printStackTrace();}
	}
//======================================================================================================================
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean effet = false;
		try {
			int c = getResColor(this, R.color.bg_bouton);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The cast needs the background to be a GradientDrawable; otherwise it throws, the
				// catch prints it and false is returned, leaving the event to the view's own
				// handling.
				GradientDrawable gd = (GradientDrawable) v.getBackground();
				// Alpha 128 of 255 is about half opacity: for c = 0xFF3366CC the pressed colour is
				// 0x803366CC.
				gd.setColor(Color.argb(128, Color.red(c), Color.green(c), Color.blue(c)));
				v.invalidate();			
				effet = true;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				GradientDrawable gd = (GradientDrawable) v.getBackground();
				gd.setColor(c);
				v.invalidate();	
				// Because this listener consumes the gesture by returning true, the view's own
				// click detection never runs, so the click is raised here to reach onClick.
				v.performClick();
				effet = true;
			}
			else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				// A cancelled touch (a scroll, say) gets the full colour back, with no click.
				GradientDrawable gd = (GradientDrawable) v.getBackground();
				gd.setColor(c);
				v.invalidate();
			}
		} 
		catch (Exception e) {e.printStackTrace();}
		return effet;
	}
//======================================================================================================================
	@Override
	public void onClick(View v) {
		try {
			// Ids outside these five cases do nothing; the URL cases hand a string resource to
			// whatever app handles a view intent, and with no such app the start throws into the
			// catch.
			switch (v.getId()) {
				case R.id.layout_services:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_site_internet))));
					break;
				case R.id.layout_info:
					startActivity(new Intent(this, Infos.class));
					break;
				case R.id.layout_car:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_page_reservation))));
					break;
				case R.id.layout_map:
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_google_map))));
					break;
				case R.id.layout_phone:
					// When permission must first be requested this returns false, and the call is
					// made later from onRequestPermissionsResult.
					if (isRequestPermissionCall()) {
						call();
					}
					break;
			}		
		} 
		catch (Exception e) {e.printStackTrace();}
	}
//======================================================================================================================
	private void call() {
		// ACTION_CALL places the call at once rather than opening the dialer, which is why
		// CALL_PHONE is needed.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		callIntent.setData(Uri.parse("tel:" + getString(R.string.numero_appel_direct)));
		startActivity(callIntent);
	}
//======================================================================================================================
	@TargetApi(Build.VERSION_CODES.M)
	private boolean isRequestPermissionCall() {
		boolean autorisation = false;
		// Below Android 6.0 permissions are granted at install, so the call is allowed without
		// asking.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean appel_accepte = (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
			if (!appel_accepte) {
				// The request is asynchronous: false is returned now and the answer arrives in
				// onRequestPermissionsResult under code 0.
				requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 0);
			}
			else {
				autorisation = true;
			}
		} 
		else {
			autorisation = true;
		}
		return autorisation;
	}
//======================================================================================================================
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static int getResColor(Context contexte, int idcouleur) {
		int color;
		// Context.getColor does not exist before API 23, so the Resources form is used there; both
		// return the resolved ARGB int.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {			
			color = contexte.getResources().getColor(idcouleur);
		}
		else {
			color = contexte.getColor(idcouleur);
		} 
		return color;
	}
//======================================================================================================================
	public static Bitmap tintBitmap(Context context, int drawableResId, int color) {  
		Paint paint = new Paint ();   
		// LightingColorFilter multiplies each RGB channel by the matching channel of color over
		// 255, then adds the second argument, and leaves alpha alone; with color 0x3366CC a white
		// pixel becomes 0x3366CD (blue gets +1), and black stays black.
		ColorFilter filter = new LightingColorFilter (color, 1);  
		paint.setColorFilter (filter);   
		Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), drawableResId);  
		Bitmap mutableBitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);  // Mutable copy so it can be drawn on.  
		// The decoded original is no longer needed once copied, so its pixel memory is released at
		// once.
		bmp.recycle();  
		Canvas canvas = new Canvas (mutableBitmap);  
		// The bitmap is drawn onto itself through the filtered paint, so each opaque pixel is
		// replaced by its tinted value.
		canvas.drawBitmap (mutableBitmap, new Matrix(), paint);  
		return mutableBitmap; 
	}
//======================================================================================================================
}
