/*
 * A store item that, on a successful purchase, ignores the Purchase details and passes its fixed
 * index to the activity's onPurchaseSuccess.
 */
package com.sd.CounterTerrorist.abs;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.Goods;

public class HintGoods extends Goods {
	private int index;
	private AbsUnityActivity mainActivity;

	public HintGoods(AbsUnityActivity activity, String key, int index) {
		super(key);
		this.index = index;
		mainActivity = activity;
	}

	@Override
	public final void onPurchaseSuccess(Purchase purchase) {
		mainActivity.onPurchaseSuccess(index);
	}
}
