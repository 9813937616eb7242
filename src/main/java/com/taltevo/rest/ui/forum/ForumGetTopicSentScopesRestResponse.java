/*
 * Declares no payload field, so only what RestResponseBase holds comes back.
 */
package com.taltevo.rest.ui.forum;

import com.taltevo.rest.RestResponseBase;

public class ForumGetTopicSentScopesRestResponse extends RestResponseBase {
}
