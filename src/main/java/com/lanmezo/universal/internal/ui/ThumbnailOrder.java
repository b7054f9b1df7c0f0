/*
 * Keeps the stacking order of the call screen's video views inside a FrameLayout in line with
 * which video should be drawn on top. The current order is read from the views' child indices and
 * the expected one from CallUtils.needsVideoProducer. When the two differ, the producer wrapper,
 * the thumbnails and the consumer view are removed and re-added around the producer's index. In a
 * FrameLayout later children draw over earlier ones, so child index order is drawing order.
 */
package com.lanmezo.universal.internal.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanmezo.universal.internal.layout.CallUtils;
import com.lanmezo.universal.internal.view.MyVideoConsumerThumbnailContainer;
import com.lanmezo.universal.internal.view.MyVideoConsumerView;
import com.lanmezo.universal.internal.view.MyVideoProducerWrapper;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.Call;

public enum ThumbnailOrder {
    /**
     * Producer view on top of consumer thumbnails on top of consumer view.
     */
    CONSUMER_THUMBNAILS_PRODUCER,
    /**
     * Consumer thumbnails on top of producer view.
     */
    PRODUCER_THUMBNAILS_CONSUMER;

    public static void reorderThumbnails(final Session session, final Call call,
                                         final FrameLayout container,
                                         final MyVideoConsumerView consumerVideoContainer,
                                         final MyVideoConsumerThumbnailContainer consumerThumbnailsContainer,
                                         final MyVideoProducerWrapper producerVideoContainer,
                                         final ViewGroup producerVideoContainerWrapper) {
        final ThumbnailOrder currentOrder = currentOrder(container, consumerVideoContainer, consumerThumbnailsContainer, producerVideoContainer);
        final ThumbnailOrder expectedOrder = expectedOrder(session, call);
        // Nothing is moved when the order already matches, which keeps repeated calls cheap and
        // avoids needless relayouts.
        if (currentOrder == expectedOrder) {
            return;
        }
        // The index is taken before any removal so that all later inserts use the producer's
        // original position; the wrapper goes just after it, then the thumbnails and finally the
        // consumer view are each inserted at that same index, so each later insert pushes the
        // earlier one up by one.
        final int index = container.indexOfChild(producerVideoContainer);
        container.removeView(producerVideoContainerWrapper);
        container.addView(producerVideoContainerWrapper, index + 1);
        container.removeView(consumerThumbnailsContainer);
        container.addView(consumerThumbnailsContainer, index);
        container.removeView(consumerVideoContainer);
        container.addView(consumerVideoContainer, index);
    }

    private static ThumbnailOrder currentOrder(final FrameLayout container,
                                               final MyVideoConsumerView consumerVideoContainer,
                                               final MyVideoConsumerThumbnailContainer consumerThumbnailsContainer,
                                               final MyVideoProducerWrapper producerVideoContainer) {
        final int consumerIndex = container.indexOfChild(consumerVideoContainer);
        final int consumerThumbnailsIndex = container.indexOfChild(consumerThumbnailsContainer);
        final int producerIndex = container.indexOfChild(producerVideoContainer);
        // Only the strict order consumer below thumbnails below producer counts as
        // CONSUMER_THUMBNAILS_PRODUCER; any other arrangement, including a view that is missing
        // and so has index -1, is reported as the other constant.
        if (consumerIndex < consumerThumbnailsIndex && consumerThumbnailsIndex < producerIndex) {
            return CONSUMER_THUMBNAILS_PRODUCER;
        }
        return PRODUCER_THUMBNAILS_CONSUMER;
    }

    private static ThumbnailOrder expectedOrder(final Session session, final Call call) {
        // When needsVideoProducer is true the expected order is PRODUCER_THUMBNAILS_CONSUMER;
        // otherwise the producer must be drawn above the thumbnails and the consumer view.
        final boolean isLocalVideoBigger = CallUtils.needsVideoProducer(session, call);
        return isLocalVideoBigger ? PRODUCER_THUMBNAILS_CONSUMER : CONSUMER_THUMBNAILS_PRODUCER;
    }

}
