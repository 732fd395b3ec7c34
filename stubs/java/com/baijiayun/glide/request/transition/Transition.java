// Stand-in for BaijiaYun's repackaged Glide com.baijiayun.glide.request.transition.Transition (SDK not served).
package com.baijiayun.glide.request.transition;

/** The animation a target may play for a new resource; this facade hands none (null). */
public interface Transition<R> {
}
