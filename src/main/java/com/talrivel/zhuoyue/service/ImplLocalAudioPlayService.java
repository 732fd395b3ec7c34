/*
 * Audio playback commands: play a given URL, pause, replay, seek, single or list looping, and
 * previous or next course.
 */
package com.talrivel.zhuoyue.service;

public interface ImplLocalAudioPlayService {
    void callPlayCourse(String url);

    void callPauseCourse();

    void callrePlayCourse();

    void callSeekToPosition(int position);

    void callSeekToPositionPlay();

    void callSingleLoopCourse();

    void callListLoopCourse();

    void callLastCourse();

    void callNextCourse();
}
