/*
 * Keeps a queue of e-mail strings in the default shared preferences, one per numbered key "mail1",
 * "mail2" and so on, with the text "@null" read back as an empty slot. addMail fills the lowest
 * free slot, removeMail frees the first slot holding an equal string, and getListMails returns the
 * occupied slots in key order. Adding and reading scan keys 1 to 199, while the two clear methods
 * scan keys 1 to 499.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

public  abstract class FailedEmailsToSendHelper {

    public static void clearEmailsAlreadySeneded(Context context) {
        SharedPreferences prefGet =   PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editer = prefGet.edit();

        // Only keys whose value reads as "@null" are removed, meaning keys that are missing or
        // that hold that literal text; slots holding an address stay.
        int i=1;
        while(i<500){
            String found = prefGet.getString("mail"+i, "@null");
            if(found.equals("@null")) {
                editer.remove("mail" + i);
                editer.apply();
            }
            i++;
        }
    }

    public static void clearAllEmailsList(Context context) {

        SharedPreferences prefGet =   PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editer = prefGet.edit();
        int i=1;
        while(i<500){
            // Every key from "mail1" to "mail499" is removed whether or not it is set, so slots
            // 200 to 499 go too, though the other methods never reach them.
            editer.remove("mail"+i);
            editer.apply();
            i++;
        }
    }

    public static ArrayList<String> getListMails(Context context) {

        SharedPreferences prefGet =   PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        ArrayList<String> mails=new ArrayList<>();
        int i=1;
        while(i<200){
            String found = prefGet.getString("mail"+i, "@null");
            // Empty slots are skipped rather than ending the loop, so a hole left by removeMail
            // (say slot 2 freed among 1 to 3) still yields the addresses in slots 1 and 3, in that
            // order.
            if(!found.equals("@null"))
                mails.add(found);
            i++;

        }
        return mails;
    }
    public static void addMail(String mail, Context context) {
        SharedPreferences prefGet =   PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editer = prefGet.edit();
        int i=1;
        boolean found=false;
        // The search stops at the first free key, so after slot 2 is freed the next address fills
        // slot 2, not slot 4. If all 199 slots are taken, nothing is stored.
        while(i<200 && !found){
            String found2 = prefGet.getString("mail"+i, "@null");
            if(found2.equals("@null")) {
                editer.putString("mail"+i, mail);
                editer.apply();
                found=true;
            }
            i++;
        }
    }

    public static void removeMail(String mail, Context context) {
        SharedPreferences prefGet =   PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editer = prefGet.edit();
        int i=1;
        boolean found=false;
        while(i<200 && !found){
            String found2 = prefGet.getString("mail"+i, "@null");
            // Only the first exact match is removed; a second copy of the same address in a later
            // slot stays queued.
            if(found2.equals(mail)) {
                editer.remove("mail"+i);
                editer.apply();
                found=true;
            }
            i++;
        }
    }
}
