package net.sourceforge.beldarel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends a mail with a file attached over SMTP. The server is the smtp_host / smtp_port setting
 * (Gmail's by default); the account is the user's own preMail / prePassword.
 */
public class GMailSender extends Authenticator {

	private String user;
	private String password;
	private Session session;

	public GMailSender(String user, String password, Context context) {
		this.user = user;
		this.password = password;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		String host = sp.getString("smtp_host", "smtp.gmail.com");
		String port = sp.getString("smtp_port", "465");
		Properties props = new Properties();
		props.put("mail.smtp.host", host);
		props.put("mail.smtp.port", port);
		// SSL from the start on 465; elsewhere TLS when the server offers it (STARTTLS).
		props.put("mail.smtp.ssl.enable", String.valueOf(port.equals("465")));
		props.put("mail.smtp.starttls.enable", "true");
		// "@null" is the settings' value for an unset address or password.
		boolean auth = user != null && password != null && !user.equals("@null") && !password.equals("@null");
		props.put("mail.smtp.auth", String.valueOf(auth));
		session = auth ? Session.getInstance(props, this) : Session.getInstance(props);
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	/** Sends body and the file at attachmentPath to the comma-separated recipients. */
	public synchronized boolean sendMail(String subject, String body, String sender, String recipients, String attachmentPath) throws Exception {
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		message.setSubject(subject);
		MimeBodyPart text = new MimeBodyPart();
		text.setText(body);
		MimeBodyPart file = new MimeBodyPart();
		file.attachFile(attachmentPath);
		MimeMultipart content = new MimeMultipart();
		content.addBodyPart(text);
		content.addBodyPart(file);
		message.setContent(content);
		Transport.send(message);
		return true;
	}
}
