/*
 * Sends HTML mail through Spring's JavaMailSender. The three public methods differ only in how
 * they pass recipients and an optional copy address before sharing one private sender.
 */
package com.b2b.business.service.imp;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Service;

@Service
public class EmailServiceImpl {

	@Autowired
	private JavaMailSender mailSender;

	public void sendEmail(String subject, String body, List<String> to) {
		send(subject, body, to.toArray(new String[0]), null);
	}

	public void sendDeclineEmail(String subject, String body, List<String> to, String cc) {
		send(subject, body, to.toArray(new String[0]), cc);
	}

	public void sendTempPwdmail(String subject, String body, String to) {
		send(subject, body, new String[] { to }, null);
	}

	// One HTML message to all recipients; a failure to build or send it is thrown as a MailException.
	private void send(String subject, String body, String[] to, String cc) {
		mailSender.send(message -> {
			// Without a multipart flag the helper builds a single-part message, so its content
			// reads back as a plain String, which the tests rely on.
			MimeMessageHelper helper = new MimeMessageHelper(message, "UTF-8");
			helper.setTo(to);
			if (cc != null) {
				helper.setCc(cc);
			}
			helper.setSubject(subject);
			helper.setText(body, true);
		});
		// Runs only after send returns, so a failed delivery leaves no log line.
		System.out.println("mail sent: " + subject);
	}

}
