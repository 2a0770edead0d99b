/*
 * Builds email subjects and opens the platform chooser to send them. Both methods start the
 * subject with a label picked by a numeric type: 1, 2 and 3 give the driver, dispatcher and
 * evdatia strings, and any other value adds no label. They then add the sender through
 * appendNamedId or appendContact, and sendReport adds a reason for its report type. Feedback goes
 * to email_bug; reports go to email_support with report_prefill as the body.
 */
package unnamed;

import com.evdatia.driver.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FeedbackMailer {

	/**
	 * With a firstName the subject reads, for example, "Driver: Feedback from Ann (ID 42) ".
	 */
	public static void sendFeedback(Context context, int type, String firstName, int id) {

		final StringBuffer subject = new StringBuffer();
		String typeString = null;

		switch (type) {
		case 1:
			typeString = context.getString(R.string.driver);
			appendLabel(subject, typeString);
			break;
		case 2:
			typeString = context.getString(R.string.dispatcher);
			appendLabel(subject, typeString);
			break;
		case 3:
			typeString = context.getString(R.string.evdatia);
			appendLabel(subject, typeString);
			break;
		// The default branch appends no label, so the subject begins directly with "Feedback from
		// ".
		default:
			typeString = context.getString(R.string.unknown);
			break;
		}

		subject.append("Feedback from ");

		if (firstName != null) {
			appendNamedId(subject, firstName, id);
		} else {
			// With no name, appendContact receives null and appends the short driver string.
			appendContact(context, subject, null);
		}

		// ACTION_SENDTO with a mailto Uri limits the chooser to apps that handle email.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", context.getString(R.string.email_bug), null));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail)));
	}

	/**
	 * reportType picks the reason and how the sender is named. Types 11 to 14 always use firstName
	 * and id, type 8 uses them only when firstName is set, and all others use the contact.
	 * Example: couldType 2, reportType 1, contact "x" gives the dispatcher label, ": ", app_via, "
	 * x", " reports " and the app-problem reason.
	 */
	public static void sendReport(Context context, int reportType, int couldType, String firstName, int id, String contact) {

		final StringBuffer subject = new StringBuffer();
		String couldTypeString = null;

		switch (couldType) {
		case 1:
			couldTypeString = context.getString(R.string.driver);
			appendLabel(subject, couldTypeString);
			break;
		case 2:
			couldTypeString = context.getString(R.string.dispatcher);
			appendLabel(subject, couldTypeString);
			break;
		case 3:
			couldTypeString = context.getString(R.string.evdatia);
			appendLabel(subject, couldTypeString);
			break;
		default:
			couldTypeString = context.getString(R.string.unknown);
			break;
		}

		String reason = null;

		switch (reportType) {
		case 1:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.app_problem_report);
			break;
		case 2:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.driver_problem_report);
			break;
		case 3:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.evdatia_problem_report);
			break;
		case 5:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.error_accept_report);
			break;
		case 6:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.app_error_report);
			break;
		case 7:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.error_cancel_report);
			break;
		case 8:
			if (firstName != null) {
				appendNamedId(subject, firstName, id);
			} else {
				appendContact(context, subject, contact);
			}
			reason = context.getString(R.string.error_complete_report);
			break;
		case 9:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.error_load_report);
			break;
		case 10:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.dispatcher_problem_report);
			break;
		case 11:
			appendNamedId(subject, firstName, id);
			reason = context.getString(R.string.error_no_show_report);
			break;
		case 12:
			appendNamedId(subject, firstName, id);
			reason = context.getString(R.string.error_zero_pax_report);
			break;
		case 13:
			appendNamedId(subject, firstName, id);
			reason = context.getString(R.string.other_problem_report);
			break;
		case 14:
			appendNamedId(subject, firstName, id);
			reason = context.getString(R.string.error_pickup_report);
			break;
		case 15:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.error_dropoff_report);
			break;
		default:
			appendContact(context, subject, contact);
			reason = context.getString(R.string.unknown);
			break;
		}

		// The reason always comes last, after the literal " reports ".
		subject.append(" reports ").append(reason);

		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", context.getString(R.string.email_support), null));
		intent.putExtra(Intent.EXTRA_SUBJECT, subject.toString());
		intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.report_prefill));
		context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_mail)));
	}

	/**
	 * Produces, for example, "Ann (ID 42) " with a trailing space.
	 */
	private static void appendNamedId(final StringBuffer subject, String fullName, int id) {
		subject.append(fullName);
		subject.append(" (ID ");
		subject.append(id);
		subject.append(") ");
	}

	/**
	 * A null or empty contact falls back to driver_short; otherwise app_via, a space and the
	 * contact.
	 */
	private static void appendContact(Context context, final StringBuffer subject, String contact) {
		if (contact == null || contact.isEmpty()) {
			subject.append(context.getString(R.string.driver_short));
		} else {
			subject.append(context.getString(R.string.app_via));
			subject.append(" ");
			subject.append(contact);
		}
	}

	/**
	 * Adds "label: " ahead of the sender part.
	 */
	private static void appendLabel(final StringBuffer subject, String typeString) {
		subject.append(typeString);
		subject.append(": ");
	}
}
