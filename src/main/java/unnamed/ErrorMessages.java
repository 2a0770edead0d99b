/*
 * Turns a numeric service error code into a localized message. It switches to a fixed string
 * resource id and resolves it through the given context; any code without its own case falls back
 * to a generic message.
 */
package unnamed;

import android.content.Context;

public class ErrorMessages {

    // maps a service error code to its message string
    public static String getErrorMessage(Context context, int err) {
        String msg;

        switch (err) {
            // Zero reads the same as an unrecognized code, because both this case and the default
            // use id 2131231249.
            case 0: msg = context.getString(2131231249); break;
            
            // Codes 4000 to 4019 map to consecutive ids 2131231250 to 2131231269, so the id is
            // 2131231250 plus the code minus 4000; for example, 4005 gives 2131231255.
            case 4000: msg = context.getString(2131231250); break;
            case 4001: msg = context.getString(2131231251); break;
            case 4002: msg = context.getString(2131231252); break;
            case 4003: msg = context.getString(2131231253); break;
            case 4004: msg = context.getString(2131231254); break;
            case 4005: msg = context.getString(2131231255); break;
            case 4006: msg = context.getString(2131231256); break;
            case 4007: msg = context.getString(2131231257); break;
            case 4008: msg = context.getString(2131231258); break;
            case 4009: msg = context.getString(2131231259); break;
            case 4010: msg = context.getString(2131231260); break;
            case 4011: msg = context.getString(2131231261); break;
            case 4012: msg = context.getString(2131231262); break;
            case 4013: msg = context.getString(2131231263); break;
            case 4014: msg = context.getString(2131231264); break;
            case 4015: msg = context.getString(2131231265); break;
            case 4016: msg = context.getString(2131231266); break;
            case 4017: msg = context.getString(2131231267); break;
            case 4018: msg = context.getString(2131231268); break;
            case 4019: msg = context.getString(2131231269); break;

            // This block starts at 5001, not 5000: codes 5001 to 5020 map to ids 2131231270 to
            // 2131231289, so 5001 gives 2131231270 and 5020 gives 2131231289, while 5000 itself
            // falls to the default.
            case 5001: msg = context.getString(2131231270); break;
            case 5002: msg = context.getString(2131231271); break;
            case 5003: msg = context.getString(2131231272); break;
            case 5004: msg = context.getString(2131231273); break;
            case 5005: msg = context.getString(2131231274); break;
            case 5006: msg = context.getString(2131231275); break;
            case 5007: msg = context.getString(2131231276); break;
            case 5008: msg = context.getString(2131231277); break;
            case 5009: msg = context.getString(2131231278); break;
            case 5010: msg = context.getString(2131231279); break;
            case 5011: msg = context.getString(2131231280); break;
            case 5012: msg = context.getString(2131231281); break;
            case 5013: msg = context.getString(2131231282); break;
            case 5014: msg = context.getString(2131231283); break;
            case 5015: msg = context.getString(2131231284); break;
            case 5016: msg = context.getString(2131231285); break;
            case 5017: msg = context.getString(2131231286); break;
            case 5018: msg = context.getString(2131231287); break;
            case 5019: msg = context.getString(2131231288); break;
            case 5020: msg = context.getString(2131231289); break;

            // Any other code, such as 4020, 5021 or a negative value, gets the generic message
            // instead of an exception, but the context is still used here and must be non-null.
            default: msg = context.getString(2131231249); break;
        }

        return msg;        
    }
    
    
}
