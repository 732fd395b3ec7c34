/*
 * Commands a course-audio player exposes: play a clicked position using a string-to-integer map,
 * play a URL, pause, replay, seek, single or list looping, and previous or next course.
 */
package com.talrivel.zhuoyue.service;

import java.util.HashMap;

public interface ImplCourseAudioPlayService {
    void callClickPositionPlay(HashMap<String, Integer> map, int postition);

    void callPlayUrl(String url);

    void callPlayCourse();

    void callPauseCourse();

    void callrePlayCourse();

    void callSeekToPosition(int position);

    void callSeekToPositionPlay();

    void callSingleLoopCourse(boolean isCourseLoop);

    void callListLoopCourse();

    void callLastCourse();

    void callNextCourse();
}
