/*
 * Callback for a clicked topic item, carrying an int action code.
 */
package com.norritra.ani.listener;

import com.norritra.ani.data.bean.TopicResponse;

public interface TopicClickListener {
    void clickTopic(TopicResponse.TopicItem topic, int action);
}
