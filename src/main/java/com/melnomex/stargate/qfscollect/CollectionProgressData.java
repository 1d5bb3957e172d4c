/*
 * Holds a participant's demographic strings, a map from finger code to enrollment finger id, and
 * an ordered list of collection sections with a cursor index into it. Counting methods scan the
 * list by operation, and getUnfinishedEnrollmentSectionsCount scans only from the cursor onward.
 * The list is null until setCollectionSections is called, and every counting and cursor method
 * reads it directly, so it must be set first.
 */
package com.melnomex.stargate.qfscollect;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionProgressData {
    private String participantId;
    private String gender;
    private String age;
    private String ethnicity;

    /**
     * Maps a finger code to the finger id assigned at enrollment; it starts empty and is filled
     * through setFingerIdForFingerCode.
     */
    private HashMap<Integer, Integer> enrollmentFingerIdForFingerCode = new HashMap<>();

    private ArrayList<CollectionSection> collectionSections;
    /**
     * Cursor into collectionSections, starting at 0; sections from this index onward count as
     * unfinished.
     */
    private int collectionSectionIndex;

    public String getParticipantId() {
        return participantId;
    }

    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    /**
     * Precondition: the code must have been mapped, otherwise get returns null and unboxing it to
     * int throws NullPointerException.
     */
    public int getFingerIdForFingerCode(int fingerCode) {
        return enrollmentFingerIdForFingerCode.get(fingerCode);
    }

    public void setFingerIdForFingerCode(int fingerCode, int fingerId) {
        enrollmentFingerIdForFingerCode.put(fingerCode, fingerId);
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller show up here.
     */
    public HashMap<Integer, Integer> getEnrollmentFingerIdForFingerCode() {
        return enrollmentFingerIdForFingerCode;
    }

    public ArrayList<CollectionSection> getCollectionSections() {
        return collectionSections;
    }

    public void setCollectionSections(ArrayList<CollectionSection> collectionSections) {
        // Stores the caller's list reference as is, so later changes to that list change this
        // object's sections.
        this.collectionSections = collectionSections;
    }

    public int getCollectionSectionIndex() {
        return collectionSectionIndex;
    }

    public void setCollectionSectionIndex(int collectionSectionIndex) {
        this.collectionSectionIndex = collectionSectionIndex;
    }

    public int getEnrollmentSectionsCount() {
        int enrollmentSectionsCount = 0;
        for (CollectionSection collectionSection : collectionSections) {
            if (collectionSection.getOperation() == Operation.ENROLL)
                enrollmentSectionsCount++;
        }
        return enrollmentSectionsCount;
    }

    /**
     * Counts ENROLL sections from the cursor to the end, current one included: [ENROLL, MATCH,
     * ENROLL] with index 1 gives 1, with index 0 gives 2.
     */
    public int getUnfinishedEnrollmentSectionsCount() {
        int enrollmentSectionsCount = 0;
        for (int i = collectionSectionIndex; i < collectionSections.size(); i++) {
            if (collectionSections.get(i).getOperation() == Operation.ENROLL)
                enrollmentSectionsCount++;
        }
        return enrollmentSectionsCount;
    }


    public int getMatchSectionsCount() {
        int matchSectionsCount = 0;
        for (CollectionSection collectionSection : collectionSections) {
            if (collectionSection.getOperation() == Operation.MATCH)
                matchSectionsCount++;
        }
        return matchSectionsCount;
    }

    /**
     * Scans the list twice, once per operation, and sums both counts.
     */
    public int getAllSectionsCount() {
        return getMatchSectionsCount() + getEnrollmentSectionsCount();
    }

    /**
     * Throws IndexOutOfBoundsException once the cursor has been advanced past the last section.
     */
    public CollectionSection getCurrentCollectionSection() {
        return collectionSections.get(collectionSectionIndex);
    }

    /**
     * Only moves the cursor, without checking it against the list size.
     */
    public void advanceToNextCollectionSection() {
        collectionSectionIndex++;
    }

    /**
     * Any single ENROLL section makes this false; an empty list gives true.
     */
    public boolean isMatchOnlyCollection() {
        for (CollectionSection collectionSection : collectionSections) {
            if (collectionSection.getOperation() == Operation.ENROLL)
                return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "CollectionProgressData{" +
                "participantId='" + participantId + '\'' +
                ", gender='" + gender + '\'' +
                ", age='" + age + '\'' +
                ", ethnicity='" + ethnicity + '\'' +
                ", enrollmentFingerIdForFingerCode=" + enrollmentFingerIdForFingerCode +
                ", collectionSections=" + collectionSections +
                ", collectionSectionIndex=" + collectionSectionIndex +
                '}';
    }
}
