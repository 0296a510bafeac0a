/*
 * Plays a set of bundled videos in a VideoView, chosen from a grid of titles, alongside banner,
 * native and interstitial ads. onCreate loads the ads, builds the grid and starts a play-all chain
 * from Song 1. A grid tap highlights its cell and plays one looping video through playSaxo, or
 * restarts the chain for "Play All", then shows the interstitial if one is loaded. playAll plays
 * one video and, when it completes, calls itself with the next title kept in judulSaxo2. The back
 * key shows the interstitial or an exit dialog, and gridClick tells the interstitial's close
 * handler which of these paths opened it.
 */
package com.almenia.saxindo4;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity_Saxindo4 extends Activity {
	private MediaController mediaControls1;
	private VideoView myVideoView1;
	private int position=0;
	/**
	 * Index 0 is "Play All", so grid positions 1 to 6 are Song 1 to Song 6; the tapped cell's text
	 * is the key that playSaxo and playAll switch on.
	 */
	static final String[] titles = new String[] {"Play All","Song 1", "Song 2", "Song 3",
	"Song 4","Song 5","Song 6"};
	/**
	 * -1 matches no adapter position, so no cell is highlighted until the first tap.
	 */
	private int previousSelectedPosition = -1;
	private Handler handler = new Handler();
	private GridView gridView;
	private int widthLayar;
	float posisiX=0;
	private LinearLayout layoutInduk;
	private int nomorJudul;
	private String judulSaxo,judulSaxo2;
	private AdView mAdView,mAdView2,mAdView3;
	private TextView tvClicked,tv_message;
	private Animation animSlide;
	private InterstitialAd mInterstitialAd;
	/**
	 * True after a grid tap and false after the back key; onAdClosed shows the exit dialog only
	 * when it is false.
	 */
	private boolean gridClick;
	private Drawable[] backgrounds;
	private NativeExpressAdView adView;
	
	
	protected void onCreate(Bundle savedInstanceState) {
		 backgrounds = new Drawable[3];
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_saxindo4);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		nomorJudul = 1;
		
		// The native ad starts muted so its video does not play over the song.
		adView = findViewById(R.id.adView);
	
		AdRequest request = new AdRequest.Builder().build();
		adView.setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build());
		adView.loadAd(request);
		
		
		
		
		// Create the interstitial.
	    mInterstitialAd = new InterstitialAd(getApplicationContext());
	    mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

	    
	   
	    // Begin loading your interstitial.
	    if(!mInterstitialAd.isLoaded())
	    requestNewInterstitial();
	    
	  
	 // Create ad listener
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A shown interstitial cannot be shown again, so a fresh one is loaded each time
                // it closes, ready for the next tap or back press.
                requestNewInterstitial();
                // After a grid tap the user just returns to the playing video; after a back press
                // closing the ad leads on to the exit question.
                if(!gridClick)
                showDialogFinish();
            }
        });
		
		mAdView = findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		mAdView2 = findViewById(R.id.ad_view2);
		AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView2.loadAd(adRequest2);
	
		
		gridView = findViewById(R.id.gridView1);
		tv_message = findViewById(R.id.tv_message);
		
		// A mutable copy of titles, so the static array itself is never changed by the adapter.
		final List<String> titleList = new ArrayList<String>(Arrays.asList(titles));
		 
		// Create ArrayAdapter using the song list.
		gridView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titleList)
		
		
		
		    {
		        @Override
		        public View getView(int position, View convertView, ViewGroup parent)
		        {
		            View view = super.getView(position, convertView, parent);
		 
		            TextView tv = (TextView) view;
		            tv.setTextColor(Color.WHITE);
		            
		            // Every bind resets text to white, so the tapped position is painted amber again
		            // whenever the grid redraws it.
		            if(position==previousSelectedPosition)
		            tv.setTextColor(Color.parseColor("#FFC107"));
		            
		            tv.setGravity(Gravity.CENTER);
		            tv.setTypeface(Typeface.SANS_SERIF , Typeface.NORMAL);
		            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		            tv.setText(titleList.get(position));
		            // Generate ListView Item using TextView
		            return view;
		        }
		    }
		    );
		
		  
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
				
					long id) {
					// The cell text comes from titleList, so it is exactly one of the titles
					// strings and can be used as the switch key in playSaxo.
					judulSaxo =((TextView)view).getText().toString();
					tvClicked = (TextView)view;
					
					tvClicked.setTextColor(Color.parseColor("#FFC107"));
					// The child index is the adapter position less the first visible one. It gives
					// null when nothing was tapped before or the cell is scrolled out of sight.
					TextView previousSelectedView = (TextView) gridView.getChildAt(previousSelectedPosition - gridView.getFirstVisiblePosition());
								
				// Tapping the cell that is already highlighted skips this, so its highlight stays.
				if(previousSelectedView != null && previousSelectedView != view){
					previousSelectedView.setSelected(false);
					previousSelectedView.setTextColor(Color.WHITE);
				}					
					
							// The value stored is the adapter position, not a child index.
							previousSelectedPosition = position;
						
							playSaxo(judulSaxo);
							// Set before show() so that onAdClosed, which runs later, sees that
							// this ad came from a grid tap.
							gridClick=true;
							if(mInterstitialAd.isLoaded())
							mInterstitialAd.show();
				}
		
		});
		myVideoView1 = findViewById(R.id.video_view1);
	   
		
		// Launch starts the chained play-all rather than a single looping song, so the videos
		// advance one after another from the first.
		judulSaxo="Song 1";
		playAll(judulSaxo);
		tv_message.setText("Title : ALL OF ME SAXOPHONE KIZOMBA");
	  
	}//End of OnCreate
	
	
	/**
	 * Scales dp by the display density, e.g. 10 dp at density 2.0 gives 20 px; the cast drops any
	 * fraction.
	 */
	public static int getPixelsFromDPs(Activity activity, int dps){
	     Resources r = activity.getResources();
	     return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dps, r.getDisplayMetrics());
	}
	
		/**
		 * Sends the store link as plain text through the system chooser, so the user picks the app
		 * that shares it.
		 */
		public void share(View v)
	 {
	 Intent sendIntent = new Intent();
	 sendIntent.setAction(Intent.ACTION_SEND);
	 sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.allofme");
	 sendIntent.setType("text/plain");
	 startActivity(Intent.createChooser(sendIntent, "Share ALL OF ME"));		
	 }
		
		public void otherApps(View v)
		{
			Intent i = new Intent(Intent.ACTION_VIEW);
			// The market scheme opens a store search instead of a web page.
			i.setData(Uri.parse("market://search?q=examplestudio"));
			startActivity(i);
		}
	
		private void requestNewInterstitial() {
		    AdRequest adRequest = new AdRequest.Builder().build();
		   
		    mInterstitialAd.loadAd(adRequest); 	// Load ads into Interstitial Ads  
		}
		
		
		
		
	public void playSaxo(String judul)
	{
		// "Play All" hands over to playAll from Song 1; any other title plays a single video that
		// loops.
		if(judul.equals("Play All"))
			{
			
			judulSaxo="Song 1";
			playAll(judulSaxo);
			}
			else
			{
			 // Created once and reused by both playSaxo and playAll, which only re-anchor it to
			 // the same VideoView.
			 if (mediaControls1 == null)
			 {
			  mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
			 }
			 		 
			 	try 
			 		{
			 		mediaControls1.setAnchorView(myVideoView1);
			 		myVideoView1.setMediaController(mediaControls1);
			 		
			 	
			 		// A title that matches no case leaves the current video and title text
			 		// unchanged.
			 		switch (judul) {
					case "Song 1":
					myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.all_of_me_kizomba));
					tv_message.setText("Title : ALL OF ME SAXOPHONE KIZOMBA");
					break;
					case "Song 2":
					myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.reggae));
					tv_message.setText("Title : ALL OF ME REGGAE");
					break;
					case "Song 3":
					myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.guitar_all_of_me));
					tv_message.setText("Title : ALL OF ME ACOUSTIC GUITAR");
					break;
					
					case "Song 4":
					myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.all_of_me_harmonica));
					tv_message.setText("Title : ALL OF ME HARMONICA");
					break;
					
					case "Song 5":
					myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.etc));
					tv_message.setText("Title : ALL OF ME ACOUSTIC HOUSE REMIX");
					break;
					
					case "Song 6":
					myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videoplayback));
					tv_message.setText("Title : ALL OF ME VIOLIN");
					break;
					
					}
			 		   
					} 
			 	catch (Exception e)
			 			{
			 			
			 			}
			
			 
			 	myVideoView1.requestFocus();
			 	// Replaces the listener from any earlier call; looping makes the single chosen
			 	// song repeat instead of moving on as in playAll.
			 	myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				 	 	 
						@Override
			 			public void onPrepared(MediaPlayer mediaPlayer) {
			 			 	// play the video in a loop
			 				mediaPlayer.setLooping(true);
			 				
			 				myVideoView1.seekTo(position);
			 			 	
			 			 	
			 			 	// position is 0 here, so the video is sought to its start and begins
			 			 	// playing at once.
			 			 	if (position==0)
			 			 		myVideoView1.start();
			 			 	else
			 			 		myVideoView1.pause();
			 			 
			 		       }
			 		  });
			 	
				
			}
	}//end of playSaxo
	
	
	/**
	 * Loads the video for judul and arranges, through the prepared and completion listeners, for
	 * the next title to follow when it ends.
	 */
	public void playAll(String judul)
	{
		
		
		 if (mediaControls1 == null)
		 {
		  mediaControls1 = new MediaController(MainActivity_Saxindo4.this);
		 }
		
		 try 
	 		{
	 		mediaControls1.setAnchorView(myVideoView1);
	 		myVideoView1.setMediaController(mediaControls1);
	 		
	 	
	 		// The switch keys must match the entries of titles exactly, because the title comes
	 		// from the tapped cell's text.
	 		switch (judul) {
			case "Song 1":
			// judulSaxo2 is read later by the completion listener; e.g. Song 1 queues Song 2,
			// which queues Song 3 in turn.
			judulSaxo2="Song 2";
			myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.all_of_me_kizomba));
			tv_message.setText("Title : ALL OF ME SAXOPHONE KIZOMBA");
			break;
			case "Song 2":
			judulSaxo2="Song 3";
			myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.reggae));
			tv_message.setText("Title : ALL OF ME REGGAE");
			break;
			case "Song 3":
			judulSaxo2="Song 4";
			myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.guitar_all_of_me));
			tv_message.setText("Title : ALL OF ME ACOUSTIC GUITAR");
			break;
			
			case "Song 4":
			judulSaxo2="Song 5";
			myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.all_of_me_harmonica));
			tv_message.setText("Title : ALL OF ME HARMONICA");
			break;
			
			
			case "Song 5":
			judulSaxo2="Song 6";
			myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.etc));
			tv_message.setText("Title : ALL OF ME ACOUSTIC HOUSE REMIX");
			break;
			
			case "Song 6":
			judulSaxo2="Song 7";
			myVideoView1.setVideoURI( Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.videoplayback));
			tv_message.setText("Title : ALL OF ME VIOLIN");
			break;
			
			}
	 		   
			} 
	 	catch (Exception e)
	 			{
	 			
	 			}
	
	 
	 	myVideoView1.requestFocus();
	 	myVideoView1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
		 	 	 
				@Override
	 			public void onPrepared(MediaPlayer mediaPlayer) {
	 			 
	 				// As in playSaxo, position is 0, so each chained song starts from the
	 				// beginning.
	 				myVideoView1.seekTo(position);
	 			 	
	 			 	if (position==0)
	 			 		myVideoView1.start();
	 			 	else
	 			 		myVideoView1.pause();
	 			 	
	 			 	// when this song ends, continue with the next one
	 			 	mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer arg0) {
							// This call runs from a later completion event, not inside the current
							// call, so the chain does not nest calls on the stack.
							playAll(judulSaxo2);
							
						}
	 			 	});
	 			 		
	 			
	 		      
	 		       }
	 		  });
	 	
		
		
	}
	
	
	
	 
	 @Override
		public void onPause() {
		    // Each ad view is paused before super.onPause(); the null checks cover a view that was
		    // never found.
		    if (mAdView != null) 
		    	mAdView.pause();
		    
		    if (mAdView2 != null) 
		    	mAdView2.pause();
		    
		    if (adView != null) 
		    	adView.pause();
		    
		    
		    
		   
		    super.onPause();
		}

		/** Called when returning to the activity */
		@Override
		public void onResume() {
		    // The ad views resume only after super.onResume(), in reverse order to onPause.
		    super.onResume();
		    if (mAdView != null) 
		    	mAdView.resume();
		    
		    if (mAdView2 != null) 
		    	mAdView2.resume();
		    
		    if (adView != null) 
		    	adView.resume();
		    
		    
		  
		}

		/** Called before the activity is destroyed */
		@Override
		public void onDestroy() {
		    // Destroy the AdView.
		    if (mAdView != null) 
		    	mAdView.destroy();
		    
		    // Each ad view is destroyed before super.onDestroy() releases the activity.
		    if (mAdView2 != null) 
		    	mAdView2.destroy();
		    
		    if (adView != null) 
		    	adView.destroy();
		    
		    
		    
		    
		    
		    super.onDestroy();
		}
		
		 @Override
			public boolean onKeyDown(int keyCode  , KeyEvent event)
			{
		    	 
				// Consuming the back key with true keeps the activity open, so the only exit is
				// through the YES button of the dialog.
				if (keyCode == KeyEvent.KEYCODE_BACK )
					{
					// Cleared before show() so that closing this interstitial goes on to the exit
					// dialog.
					gridClick=false;
					if(mInterstitialAd.isLoaded())
					mInterstitialAd.show();
					else
						showDialogFinish();
					return true;
					}
					
					
				// Any other key keeps the default Activity behaviour.
				return super.onKeyDown(keyCode, event);
			}
		 
		 private void showDialogFinish(){

		      // Built with the this activity as context, as a dialog needs, and styled by
		      // AlertDialogStyle.
		      AlertDialog.Builder builder1 = new AlertDialog.Builder(this,R.style.AlertDialogStyle);
		      builder1.setTitle("ALL OF ME");

		      builder1.setMessage("Do you want to Exit?");

		      // Back or a tap outside dismisses the dialog like NO, leaving playback running.
		      builder1.setCancelable(true);

		      builder1.setPositiveButton(
		              "YES",
		              new DialogInterface.OnClickListener() {
		                  @Override
		                  public void onClick(DialogInterface dialog, int id) {
		                	  // Ends this activity; onDestroy then destroys the ad views.
		                	  finish();
		                      
		                  }
		              });

		      builder1.setNegativeButton(
		              "NO",
		              new DialogInterface.OnClickListener() {
		                  @Override
		                  public void onClick(DialogInterface dialog, int id) {
		                      // cancel the dialog
		                	  
		                      dialog.cancel();
		                  }
		              });

		      AlertDialog alert11 = builder1.create();
		      alert11.show();

		      
		 }

}//End Of MainActivity
