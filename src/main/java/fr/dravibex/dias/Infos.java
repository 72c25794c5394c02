/*
 * Shows the information screen, whose single panel opens the website named by the
 * url_site_internet string. onCreate makes this activity both touch and click listener on the
 * panel and tints its icon with Main's static helpers. onTouch dims the panel's background while
 * it is pressed. On release it restores the colour and fires performClick, which lands in onClick
 * and starts a view intent for that address.
 */
package fr.dravibex.dias;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

//======================================================================================================================
public class Infos extends Activity implements View.OnTouchListener, View.OnClickListener {
	
//=============== DECLARATIONS =========================================================================================
	private RelativeLayout layoutNosServices;

//=============== METHODES DE LA CLASSE ================================================================================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infos);
		try {			
			layoutNosServices = findViewById(R.id.layout_services) ;
			layoutNosServices.setOnTouchListener(this);
			layoutNosServices.setOnClickListener(this);
			
			ImageView imgNosServices = findViewById(R.id.img_nos_services);
			// The icon is tinted at runtime, so its light pixels take on the icon_bouton colour.
			imgNosServices.setImageBitmap(Main.tintBitmap(this, R.drawable.www, Main.getResColor(this,R.color.icon_bouton)));
		} 
		catch (Exception e) {e.printStackTrace();}
	}
//======================================================================================================================
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean effet = false;
		try {
			int c = Main.getResColor(this, R.color.bg_bouton);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// The cast needs the panel background to be a GradientDrawable; any other
				// background throws, the catch prints it and false is returned.
				GradientDrawable gd = (GradientDrawable) v.getBackground();
				// The pressed state keeps the button colour but at alpha 128 of 255, about half
				// opacity; for c = 0xFF3366CC this sets 0x803366CC.
				gd.setColor(Color.argb(128, Color.red(c), Color.green(c), Color.blue(c)));
				v.invalidate();			
				effet = true;
			}
			else if (event.getAction() == MotionEvent.ACTION_UP) {
				GradientDrawable gd = (GradientDrawable) v.getBackground();
				gd.setColor(c);
				v.invalidate();	
				// Returning true consumes the gesture, so the view's own click detection never
				// runs and the click must be raised here by hand.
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
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_site_internet))));
		} 
		catch (Exception e) {e.printStackTrace();}
	}
//======================================================================================================================

}
