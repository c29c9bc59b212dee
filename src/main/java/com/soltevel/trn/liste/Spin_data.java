/*
 * Pairs a language code with its display name, fixed once at construction, so a language list can
 * show names while keeping codes.
 */
package com.soltevel.trn.liste;

import com.soltevel.trn.Global;

public class Spin_data {
	/** The language code, such as "zh-CN". */
	public String mId;
	/** The language's name, from the string resource named after the code ("zh-CN" as zh_CN). */
	public String mTitle;

	public Spin_data(String id) {
		mId = id;
		mTitle = Global.get_String(id.replace("-", "_"));
	}
}
