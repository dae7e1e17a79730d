/*
 * Runs the app's launch request through LaunchLogic and returns the LaunchEvent it posts. The
 * server gives either its normal answer or a body that Router.overrides substitutes for the
 * getcookie path. A normal answer gives a successful event whose data parses as a long, and an
 * empty body or an HTML body gives a failure with no error info. The @After method removes the
 * override, so every test starts with the normal answer.
 */
package com.bravoro.erp.network;

import android.app.Activity;

import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.launch.LaunchLogic;
import com.bravoro.erp.workspace.launch.model.LaunchEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import erpserver.Router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How an answer of the server becomes the event a screen receives, through the app's own request and handler. */
public class NetworkRulesTest extends ServerTest {
    private static final String GET_COOKIE = "/iaacount/getcookie";

    public static class Events {
        final List<LaunchEvent> launches = new ArrayList<>();

        @Subscribe
        public void onLaunch(LaunchEvent event) {
            launches.add(event);
        }
    }

    /**
     * A fresh subscriber is registered for this one launch and unregistered after it, so events
     * from other launches are not counted; the first event it receives is returned.
     */
    private static LaunchEvent launch() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final Events events = new Events();
        EventBus.getDefault().register(events);
        new LaunchLogic(host).launch();
        waitFor(() -> !events.launches.isEmpty());
        EventBus.getDefault().unregister(events);
        return events.launches.get(0);
    }

    private static void answer(final String body) {
        // The handler replaces the server's answer for this path until serverAnswersAgain removes
        // it.
        Router.overrides().put(GET_COOKIE, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For HttpExchange, a length of -1 means no body and 0 means a chunked body, so an
            // empty answer is sent with -1.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void serverAnswersAgain() {
        Router.overrides().remove(GET_COOKIE);
    }

    @Test
    public void anAnswerBecomesASuccessfulEventWithItsData() {
        LaunchEvent event = launch();
        assertTrue(event.isSuccess());
        // The data must parse as a long, or parseLong throws, and it must be above the bound.
        assertTrue(Long.parseLong(event.getResponse().getData()) > 1500000000L);
    }

    @Test
    public void anEmptyBodyFailsWithoutAMessage() {
        answer("");
        LaunchEvent event = launch();
        assertFalse(event.isSuccess());
        // A failure caused by an empty or unreadable body carries no error info, unlike a refusal
        // that comes with a message.
        assertNull(event.getErrorInfo());
    }

    @Test
    public void aBodyThatIsNotJsonFailsWithoutAMessage() {
        answer("<html>busy</html>");
        LaunchEvent event = launch();
        assertFalse(event.isSuccess());
        assertNull(event.getErrorInfo());
    }
}
