/*
 * Turns a topics response into an already-completed future of an EncodedSignal. Each topic's id,
 * model version and taxonomy version become one item of a list message, which is serialized to
 * bytes and Base64-encoded. A null response yields a signal with an empty string instead.
 */
package ir.tapsell.plus;

import android.util.Base64;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse;
import androidx.privacysandbox.ads.adservices.topics.Topic;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class TopicsResponseConverter implements ContentLoader {
    public TopicsResponseConverter() {}

    @Override
    public final ListenableFuture convert(Object obj) {
        GetTopicsResponse getTopicsResponse = (GetTopicsResponse) obj;
        if (getTopicsResponse == null) {
            return FutureUtils.immediateFuture(new EncodedSignal("", 1));
        }
        ItemListMessageBuilder builder = ItemListMessage.newBuilder();
        List<Topic> topics = getTopicsResponse.getTopics();
        // Items keep the order that getTopics returns. An empty topic list still goes through
        // building and encoding.
        for (Topic topic : topics) {
            TimedStatsMessageBuilder topicBuilder = TimedStatsMessage.newBuilder();
            topicBuilder.setTopicId(topic.getTopicId());
            topicBuilder.setModelVersion(topic.getModelVersion());
            topicBuilder.setTaxonomyVersion(topic.getTaxonomyVersion());
            builder.addItem((TimedStatsMessage) topicBuilder.build());
        }
        // flag 1 is Base64.NO_PADDING
        String encodeToString = Base64.encodeToString(((ItemListMessage) builder.build()).toByteArray(), 1);
        return FutureUtils.immediateFuture(new EncodedSignal(encodeToString, 1));
    }

    public TopicsResponseConverter(int i) {}
}
