package com.meldelio.WebService;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a student profile as nested in other responses, holding personal details plus
 * lists of languages, educations and jobs.
 */
public class Student {
    @SerializedName("firstName")
        public String firstName = null;

        @SerializedName("middleName")
        public String middleName = null;

        @SerializedName("sureName")
        public String sureName = null;


        @SerializedName("dateOfBirth")
        public String dateOfBirth = null;

        /**
         * Both citizenship fields are nested Country objects rather than ids.
         */
        @SerializedName("citizenship")
        public  Country citizenship = null;

        @SerializedName("secoundCitizenship")
        public Country secoundCitizenship = null;


        @SerializedName("gender")
        public Gender gender = null;

        @SerializedName("postalCode")
        public String postalCode = null;

        @SerializedName("address")
        public String address = null;


        @SerializedName("motherTangue")
        public Language motherTangue =null;




        /**
         * The lists start null, so an absent key leaves null instead of an empty list; check
         * before iterating.
         */
        @SerializedName("studentInLanguages")
       public List<StudentInLanguage> studentInLanguages =null;



        @SerializedName("educations")
        public List<Education> educations=null;


        /**
         * Jobs map into Profession, so only the fields Profession declares are filled and other
         * keys in each job object are ignored by Gson.
         */
        @SerializedName("jobs")
        public List<Profession> jobs = null;

}
