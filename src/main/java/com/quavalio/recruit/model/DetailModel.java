/*
 * Serializable posting record as parsed from responses, plus contact and company fields. The list
 * getters never return null; they hand back a fresh empty list when the field is null.
 * buildContact settles contactType and contactDetail against contactInfo, and getEstablishmentTime
 * shortens a dated timestamp to year and month.
 */
package com.quavalio.recruit.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailModel implements Serializable {
    public int busId;
    public String title;
    public String summary;
    public String detail;
    public String createDate;
    public String expirationDate;
    public String contactType;
    public String contactDetail;
    public ArrayList<ContactModel> contactInfo;
    public ArrayList<TagModel> tag;
    public String poster;
    public String postType;
    public int pageViews;
    public String iconUrl;

    public String enrollTime;
    public int reid;
    public int score;
    public int authStatus;

    public boolean isApply = false;
    public int collection;

    public String companyName;
    public String unifiedSocialCreditCode;
    public String contactPosition;
    public String companyDetail;
    public String enterpriseType;
    public String registeredCapital;
    public String establishmentTime;
    public String registerAddress;
    public String natureBusiness;
    public String managementState;
    public String registrationAuthority;
    public String exhibitionPic;
    public String logo;

    /**
     * The empty list is not stored, so adding to it leaves tag null.
     */
    public ArrayList<TagModel> getTag() {
        return tag == null ? new ArrayList<>() : tag;
    }

    public ArrayList<ContactModel> getContactInfo() {
        return contactInfo == null ? new ArrayList<>() : contactInfo;
    }

    /**
     * Only a value of the form date, space, time, with a three-part dashed date, is shortened:
     * "2015-06-01 08:00" gives "2015-06". Anything else is returned as is.
     */
    public String getEstablishmentTime() {
        String[] tmpInfoArray = establishmentTime.split(" ");

        if (tmpInfoArray.length == 2) {
            String[] dayInfoArray = tmpInfoArray[0].split("-");

            if (dayInfoArray.length == 3) {
                return dayInfoArray[0] + "-" + dayInfoArray[1];
            }
        }
        return establishmentTime;
    }

    // Keeps the current contact if it is one of contactInfo, otherwise picks a random one.
    public void buildContact() {
        if (!TextUtils.isEmpty(contactType)){
            // isApply reflects contactType as given, before any random pick below changes it.
            isApply = true;
        }

        if (getContactInfo().size() == 0){
            return;
        }

        boolean changeContact = false;
        if (!TextUtils.isEmpty(contactDetail)) {
            // changeContact ends true only when no entry matches both detail and type; a match
            // breaks out of the loop with false.
            for (ContactModel cs : contactInfo) {
                if (cs.contactDetail.equals(contactDetail) && cs.contactType.equals(contactType)) {
                    changeContact = false;
                    break;
                } else {
                    changeContact = true;
                }
            }

            if (changeContact) {
                getRandomContact();
            }

        } else {
            getRandomContact();
        }
    }

    private void getRandomContact(){
        // Math.random is in [0,1), so the index runs from 0 to size-1; with 3 contacts, 0.7 gives
        // index 2.
        int rnd = (int) (Math.random() * contactInfo.size());
        contactType = contactInfo.get(rnd).contactType;
        contactDetail = contactInfo.get(rnd).contactDetail;
    }
}
