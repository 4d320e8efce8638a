package com.telsanor.basemul.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdBase;
import com.mylib.ad.mul.lib.R;
import com.telsanor.shell.core.AdConfig;
import com.telsanor.shell.core.AdConfigRepo;
import com.telsanor.shell.core.AdRequest;
import com.telsanor.shell.core.NativeAdRenderer;
import com.telsanor.direct.loader.DirectAdLoader;
import com.telsanor.placement.loader.PlacementAdLoader;

/**
 * Exit screen that shows one ad inside adbg. The left button finishes the screen and sends what=1
 * to exitCallback. The right and close buttons only finish it.
 */
public class ExitActivity extends Activity{
	
	//各种事件处理回调
	public static Handler.Callback exitCallback = null;

	
	/**
	 * Wraps a loaded ad in a white, full-width container. Target 1 expects a NativeAdBase, or a
	 * facebook AdView when adLayout is 5. Target 2 expects a Google AdView. Any other target
	 * returns the empty container, and a mismatched ad object throws ClassCastException.
	 */
	private FrameLayout createAdLayout(int adTargetType, int adLayout, Object ad) {
		FrameLayout fl = new FrameLayout(this);
		fl.setBackgroundColor(Color.WHITE);
		
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		fl.setLayoutParams(params);
		
		if ( adTargetType == 1 ) {
			FrameLayout facebookAdFrame = new FrameLayout(this);
			facebookAdFrame.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.WRAP_CONTENT));
			if (adLayout == 1) {
				// adLayout 1 renders with style 3; every other layout except 5 uses style 1.
				NativeAdRenderer.render((NativeAdBase)ad, 3, facebookAdFrame, ExitActivity.this);
			} else if ( adLayout == 5 ) {
				facebookAdFrame.addView((AdView)ad);
			} else {
				NativeAdRenderer.render((NativeAdBase)ad, 1, facebookAdFrame, ExitActivity.this);
			}
			fl.addView(facebookAdFrame);
		} else if ( adTargetType == 2 ) {
			fl.addView((com.google.android.gms.ads.AdView)ad);
		}
		
		return fl;
	}
	
	private class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int buttonId = v.getId();
			if ( buttonId == R.id.lbtn ) {
				try {
					// finish() only schedules teardown, so the callback below still runs.
					ExitActivity.this.finish();
				
					if ( exitCallback != null ) {
						Message msg = new Message();
						msg.what = 1;
						exitCallback.handleMessage(msg);
					}
				} catch (Throwable e) {}
			} else if ( buttonId == R.id.rbtn ) {
				try {
					ExitActivity.this.finish();
					
					
				} catch (Throwable e) {}
			} else if ( buttonId == R.id.close ) {
				try {
					ExitActivity.this.finish();
					
				} catch (Throwable e) {}
			}
		}
		
	}
	
	/**
	 * Config lookup order is target 1, then 5, then 2, all with pid "0", and the first non-null
	 * one wins. With no config, no ad is requested and no error is raised.
	 */
	private void loadAds() {
		//加载广告
		AdConfig adConfig = AdConfigRepo.findAdConfig(1, "0");
		if ( adConfig == null ) {
			adConfig = AdConfigRepo.findAdConfig(5, "0");
			if ( adConfig == null ) {
				adConfig = AdConfigRepo.findAdConfig(2, "0");
			}
		}
		
		if ( adConfig == null ) return;
			
		// A non-numeric targetType throws here; the catch in onCreate absorbs it.
		final int type = Integer.parseInt(adConfig.targetType);
		// A one-element array lets the anonymous callback decrement it. Starting at 2 allows one
		// retry: the first failure drops it to 1 and retries, the second drops it to 0 and stops.
		final int[] retryTimes = new int[1];
		retryTimes[0] = 2;
		
		Handler.Callback adCallback = new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				try {
				switch(msg.what) {
					case 1:
						//加载成功
						int adTargetType = msg.arg1;
						int adLayout = msg.arg2;
						// A success message carries the target in arg1, the layout in arg2 and the
						// ad in obj.
						FrameLayout adContainer = createAdLayout(adTargetType, adLayout, msg.obj);
						FrameLayout adbg = findViewById(R.id.adbg);
						adbg.addView(adContainer);
						break;
					case -1:
					case 0:
						retryTimes[0]--;
						if ( retryTimes[0] > 0 ) {
							// The retry uses arg1 of the failure message as the pid.
							requestAd(type, msg.arg1+"", this);
						}
						break;
				}
				}catch (Throwable e) {
					e.printStackTrace();
				}
				return false;
			}
			
		};
		
		try{
		requestAd(type, "0", adCallback);
		} catch (Throwable e) {}
	}
	
	public static  void setImmersive(Activity ac) {
		try {
		   Window window = ac.getWindow();
		   
		   //status bar
		  
		   if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			   window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			   window.getDecorView().setSystemUiVisibility(
	                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			    window.setStatusBarColor(Color.TRANSPARENT);
	           window.setNavigationBarColor(Color.TRANSPARENT);
	        
		   }
		} catch (Throwable e) {
		}
	}
	
	/**
	 * The repo config is copied, so forcing displayMode to 3 for loadType "2" leaves the stored
	 * config unchanged. Any other loadType sends no request. Exceptions are swallowed, and the
	 * callback then never fires.
	 */
	public void requestAd(int adTarget, String pid, Handler.Callback callback) {
		try {
			//根据配置信息和广告源的id，生成具体的广告请求
			AdConfig adConfig = new AdConfig(AdConfigRepo.getAdConfig(adTarget, pid));
			
			AdRequest request = new AdRequest();
			request.config = adConfig;
			
			if ( adConfig.loadType.equals("1") ) {
				//直投广告
				DirectAdLoader.load(request, callback);
			} else if ( adConfig.loadType.equals("2")) {
				adConfig.displayMode = 3;
				PlacementAdLoader.load(request, callback);
			}
		} catch ( Throwable e) {
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setImmersive(this);
		} catch(Throwable e) {
			e.printStackTrace();
		}
		try {
			// The views must exist before listeners are attached and before loadAds looks up adbg.
			setContentView(R.layout.emactivity_exit);
			findViewById(R.id.lbtn).setOnClickListener(new ButtonClickListener());
			findViewById(R.id.rbtn).setOnClickListener(new ButtonClickListener());
			//退出广告页面也显示关闭按钮
			findViewById(R.id.close).setOnClickListener(new ButtonClickListener());
			
			loadAds();
			
		} catch(Throwable e) {
			e.printStackTrace();
		}
		
		
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back press (repeat count 0) finishes the screen; held-key repeats go to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			try {
				this.finish();
			} catch(Throwable e) {}
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();	
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
