/*
 * Checks that SMSUtil.sendSms counts one send per comma-separated phone number, expecting "sent
 * 2".
 */
package com.obvalor.dgt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SMSUtilTest {
	@Test
	public void sendsToEachPhone() throws Exception {
		assertEquals("sent 2", SMSUtil.sendSms("13800000000,13900000000", "\u4f60\u597d"));
	}
}
