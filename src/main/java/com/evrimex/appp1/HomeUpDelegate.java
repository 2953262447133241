/*
 * Decides once per instance whether to use home as up, then returns the cached answer: yes for any
 * parentActivity other than "none", else only if ParentActivityResolver returns a parent intent.
 */
package com.evrimex.appp1;

import android.app.Activity;

public final class HomeUpDelegate
{
	private boolean homeUpChecked = false;
	private boolean useHomeAsUp = false;

	public final boolean shouldUseHomeAsUp(Activity activity, String parentActivity)
	{
		if (!homeUpChecked)
		{
			// A null parentActivity is also not "none", so it yields true.
			if (!"none".equals(parentActivity))
			{
				useHomeAsUp = true;
			} else
			{
				if (ParentActivityResolver.getParentActivityIntent(activity) != null)
				{
					useHomeAsUp = true;
				}
			}

			homeUpChecked = true;
		}
		return useHomeAsUp;
	}
}
