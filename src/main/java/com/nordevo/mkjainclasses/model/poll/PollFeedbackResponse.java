/*
 * Declares no fields, so Gson leaves every JSON key unread.
 */
package com.nordevo.mkjainclasses.model.poll;

public class PollFeedbackResponse {
}
