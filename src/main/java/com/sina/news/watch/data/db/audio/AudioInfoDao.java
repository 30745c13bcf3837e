package com.sina.news.watch.data.db.audio;

import com.sina.news.watch.data.bean.AudioInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO in suspend form: each method takes a Continuation and reports completion through it.
 */
public interface AudioInfoDao {

    Object insertAll(List<AudioInfo> audioInfoList, Continuation<? super Unit> continuation) throws Exception;


    Object deleteAll(Continuation<? super Unit> continuation) throws Exception;

}
