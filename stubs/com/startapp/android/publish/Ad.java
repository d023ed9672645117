// Stand-in for the StartApp SDK, which no registry serves: the ad that its listeners receive.
package com.startapp.android.publish;

public class Ad {
}
