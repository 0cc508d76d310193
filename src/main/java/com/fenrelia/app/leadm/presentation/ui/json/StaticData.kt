/*
 * Holds three fixed JSON arrays as Kotlin strings: cities with map bounds and centre points, home
 * services with slug and display name, and professions with guide and FAQ ids. Nothing here parses
 * the text. A caller reads a property and hands the string to whatever JSON reader it uses.
 * Because they are raw strings, backslashes are kept as written. A dollar sign followed by a name
 * would still become a string template, so new entries must avoid that. Each value runs through
 * trimIndent once, when the object's initializer runs, and stays the same after that.
 */
package com.fenrelia.app.leadm.presentation.ui.json

/**
 * A Kotlin object is created once, on first access. So the first read of any one property builds
 * all three strings, and every later read returns the same String instances. There is no state
 * that can change, and no call order is needed between the properties.
 */
object StaticData {
    /**
     * JSON array of city objects, ordered by name from Ahmedabad to Warangal. minLongitude,
     * minLatitude, maxLongitude and maxLatitude give a bounding box; for Bangalore that is
     * 77.362412–77.879457 longitude and 12.76641–13.155855 latitude. The centre point is stored
     * under the keys longitude and latitide, so any model mapping this text must use those exact
     * key names. pincode is a nullable string. parentId is null except for Delhi, Gurgaon and
     * Noida, which share 1001. cityType is null in every entry shown. Some bounds are whole
     * numbers, such as Kadapa's maxLongitude 79. Only Madurai, Tirupati and Warangal have
     * restricted set to true.
     */
    val cities: String = """
    [
        {
            "name": "Ahmedabad",
            "restricted": false,
            "minLongitude": 72.441716,
            "minLatitude": 22.900687,
            "maxLongitude": 72.704014,
            "maxLatitude": 23.137045,
            "pincode": "380001",
            "longitude": 72.57136209999999,
            "latitide": 23.022505,
            "uname": "ahmedabad",
            "stateId": 7,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 474
        },
        {
            "name": "Anantapuram",
            "restricted": false,
            "minLongitude": 77.4,
            "minLatitude": 14.5,
            "maxLongitude": 77.8,
            "maxLatitude": 14.9,
            "pincode": null,
            "longitude": 77.6006,
            "latitide": 14.6819,
            "uname": "anantapuram",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2016
        },
        {
            "name": "Bangalore",
            "restricted": false,
            "minLongitude": 77.362412,
            "minLatitude": 12.76641,
            "maxLongitude": 77.879457,
            "maxLatitude": 13.155855,
            "pincode": "560042",
            "longitude": 77.59456269999998,
            "latitide": 12.9715987,
            "uname": "bangalore",
            "stateId": 12,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 572
        },
        {
            "name": "Bhimavaram",
            "restricted": false,
            "minLongitude": 81.3,
            "minLatitude": 16.4,
            "maxLongitude": 81.7,
            "maxLatitude": 16.7,
            "pincode": null,
            "longitude": 81.5232,
            "latitide": 16.54,
            "uname": "bhimavaram",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2026
        },
        {
            "name": "Bhubaneswar",
            "restricted": false,
            "minLongitude": 85.75,
            "minLatitude": 20.24,
            "maxLongitude": 85.9,
            "maxLatitude": 20.35,
            "pincode": "759024",
            "longitude": 85.824539,
            "latitide": 20.296059,
            "uname": "bhubaneswar",
            "stateId": 20,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2009
        },
        {
            "name": "Chennai",
            "restricted": false,
            "minLongitude": 79.9879,
            "minLatitude": 12.752989,
            "maxLongitude": 80.349076,
            "maxLatitude": 13.268131,
            "pincode": "600026",
            "longitude": 80.25082459999999,
            "latitide": 13.0524139,
            "uname": "chennai",
            "stateId": 24,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 603
        },
        {
            "name": "Chittoor",
            "restricted": false,
            "minLongitude": 78.9,
            "minLatitude": 13.1,
            "maxLongitude": 79.3,
            "maxLatitude": 13.4,
            "pincode": null,
            "longitude": 79.1003,
            "latitide": 13.2172,
            "uname": "chittoor",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2023
        },
        {
            "name": "Coimbatore",
            "restricted": false,
            "minLongitude": 76.856682,
            "minLatitude": 10.908561,
            "maxLongitude": 77.081215,
            "maxLatitude": 11.118175,
            "pincode": "641009",
            "longitude": 76.95583209999995,
            "latitide": 11.0168445,
            "uname": "coimbatore",
            "stateId": 24,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 632
        },
        {
            "name": "Delhi",
            "restricted": false,
            "minLongitude": 76.831787,
            "minLatitude": 28.499409,
            "maxLongitude": 77.345398,
            "maxLatitude": 28.898128,
            "pincode": "110063",
            "longitude": 77.22496000000001,
            "latitide": 28.635308,
            "uname": "delhi",
            "stateId": 39,
            "parentId": 1001,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 90
        },
        {
            "name": "Dharmavaram",
            "restricted": false,
            "minLongitude": 77.5,
            "minLatitude": 14.3,
            "maxLongitude": 77.9,
            "maxLatitude": 14.5,
            "pincode": null,
            "longitude": 77.721,
            "latitide": 14.4146,
            "uname": "dharmavaram",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2027
        },
        {
            "name": "Eluru",
            "restricted": false,
            "minLongitude": 80.9,
            "minLatitude": 16.5,
            "maxLongitude": 81.3,
            "maxLatitude": 16.9,
            "pincode": null,
            "longitude": 81.0955,
            "latitide": 16.7107,
            "uname": "eluru",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2019
        },
        {
            "name": "Guntur",
            "restricted": false,
            "minLongitude": 80.3,
            "minLatitude": 16.2,
            "maxLongitude": 80.6,
            "maxLatitude": 16.5,
            "pincode": null,
            "longitude": 80.4365,
            "latitide": 16.3067,
            "uname": "guntur",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2010
        },
        {
            "name": "Gurgaon",
            "restricted": false,
            "minLongitude": 76.847259,
            "minLatitude": 28.30446,
            "maxLongitude": 77.126724,
            "maxLatitude": 28.532131,
            "pincode": "122505",
            "longitude": 77.02663830000006,
            "latitide": 28.4594965,
            "uname": "gurgaon",
            "stateId": 8,
            "parentId": 1001,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 86
        },
        {
            "name": "Hindupur",
            "restricted": false,
            "minLongitude": 77.3,
            "minLatitude": 13.7,
            "maxLongitude": 77.7,
            "maxLatitude": 13.9,
            "pincode": null,
            "longitude": 77.4913,
            "latitide": 13.8281,
            "uname": "hindupur",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2024
        },
        {
        "name": "Hyderabad",
        "restricted": false,
        "minLongitude": 78.123395,
        "minLatitude": 17.192503,
        "maxLongitude": 78.694251,
        "maxLatitude": 17.600739,
        "pincode": "500095",
        "longitude": 78.486671,
        "latitide": 17.385044,
        "uname": "hyderabad",
        "stateId": 40,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 536
        },
        {
        "name": "Jaipur",
        "restricted": false,
        "minLongitude": 75.623692,
        "minLatitude": 26.749714,
        "maxLongitude": 75.941609,
        "maxLatitude": 27.019796,
        "pincode": "302001",
        "longitude": 75.78728790000002,
        "latitide": 26.9124165,
        "uname": "jaipur",
        "stateId": 22,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 110
        },
        {
        "name": "Kadapa",
        "restricted": false,
        "minLongitude": 78.6,
        "minLatitude": 14.3,
        "maxLongitude": 79,
        "maxLatitude": 14.6,
        "pincode": null,
        "longitude": 78.8242,
        "latitide": 14.4673,
        "uname": "kadapa",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2015
        },
        {
        "name": "Kakinada",
        "restricted": false,
        "minLongitude": 82,
        "minLatitude": 16.8,
        "maxLongitude": 82.5,
        "maxLatitude": 17.2,
        "pincode": null,
        "longitude": 82.2475,
        "latitide": 16.9891,
        "uname": "kakinada",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2013
        },
        {
        "name": "Kochi",
        "restricted": false,
        "minLongitude": 76.171146,
        "minLatitude": 9.775345,
        "maxLongitude": 76.451984,
        "maxLatitude": 10.114861,
        "pincode": "682006",
        "longitude": 76.26730410000005,
        "latitide": 9.9312328,
        "uname": "kochi",
        "stateId": 13,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 595
        },
        {
        "name": "Kolkata",
        "restricted": false,
        "minLongitude": 88.127809,
        "minLatitude": 22.345902,
        "maxLongitude": 88.560396,
        "maxLatitude": 23.019979,
        "pincode": "700085",
        "longitude": 88.36389499999996,
        "latitide": 22.572646,
        "uname": "kolkata",
        "stateId": 28,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 342
        },
        {
        "name": "Kurnool",
        "restricted": false,
        "minLongitude": 77.8,
        "minLatitude": 15.7,
        "maxLongitude": 78.2,
        "maxLatitude": 16,
        "pincode": null,
        "longitude": 78.0373,
        "latitide": 15.8281,
        "uname": "kurnool",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2012
        },
        {
        "name": "Lucknow",
        "restricted": false,
        "minLongitude": 80.834547,
        "minLatitude": 26.732249,
        "maxLongitude": 81.057858,
        "maxLatitude": 26.961529,
        "pincode": "226001",
        "longitude": 80.9466832,
        "latitide": 26.8465108,
        "uname": "lucknow",
        "stateId": 26,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2001
        },
        {
        "name": "Machilipatnam",
        "restricted": false,
        "minLongitude": 80.9,
        "minLatitude": 16,
        "maxLongitude": 81.3,
        "maxLatitude": 16.4,
        "pincode": null,
        "longitude": 81.1306,
        "latitide": 16.1785,
        "uname": "machilipatnam",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2022
        },
        {
        "name": "Madanapalle",
        "restricted": false,
        "minLongitude": 78.3,
        "minLatitude": 13.4,
        "maxLongitude": 78.7,
        "maxLatitude": 13.7,
        "pincode": null,
        "longitude": 78.5024,
        "latitide": 13.5503,
        "uname": "madanapalle",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2021
        },
        {
        "name": "Madurai",
        "restricted": true,
        "minLongitude": 78.065829,
        "minLatitude": 9.85492,
        "maxLongitude": 78.178782,
        "maxLatitude": 9.981065,
        "pincode": "625001",
        "longitude": 78.119385,
        "latitide": 9.915706,
        "uname": "madurai",
        "stateId": 24,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2005
        },
        {
        "name": "Mumbai",
        "restricted": false,
        "minLongitude": 72.709529,
        "minLatitude": 18.882459,
        "maxLongitude": 73.276181,
        "maxLatitude": 19.504475,
        "pincode": "400054",
        "longitude": 72.87765590000004,
        "latitide": 19.0759837,
        "uname": "mumbai",
        "stateId": 15,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 519
        },
        {
        "name": "Mysore",
        "restricted": false,
        "minLongitude": 76.569426,
        "minLatitude": 12.233813,
        "maxLongitude": 76.721174,
        "maxLatitude": 12.371678,
        "pincode": "570001",
        "longitude": 76.6393805,
        "latitide": 12.2958104,
        "uname": "mysore",
        "stateId": 12,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2003
        },
        {
        "name": "Nandyal",
        "restricted": false,
        "minLongitude": 78.3,
        "minLatitude": 15.3,
        "maxLongitude": 78.6,
        "maxLatitude": 15.6,
        "pincode": null,
        "longitude": 78.4838,
        "latitide": 15.4786,
        "uname": "nandyal",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2020
        },
        {
        "name": "Nellore",
        "restricted": false,
        "minLongitude": 79.8,
        "minLatitude": 14.3,
        "maxLongitude": 80.1,
        "maxLatitude": 14.6,
        "pincode": null,
        "longitude": 79.9865,
        "latitide": 14.4426,
        "uname": "nellore",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2011
        },
        {
        "name": "Noida",
        "restricted": false,
        "minLongitude": 77.273836,
        "minLatitude": 28.393529,
        "maxLongitude": 77.59656,
        "maxLatitude": 28.652948,
        "pincode": "201305",
        "longitude": 77.39102649999995,
        "latitide": 28.5355161,
        "uname": "noida",
        "stateId": 26,
        "parentId": 1001,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 140
        },
        {
        "name": "Ongole",
        "restricted": false,
        "minLongitude": 79.8,
        "minLatitude": 15.3,
        "maxLongitude": 80.2,
        "maxLatitude": 15.7,
        "pincode": null,
        "longitude": 80.0499,
        "latitide": 15.5057,
        "uname": "ongole",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2017
        },
        {
        "name": "Pune",
        "restricted": false,
        "minLongitude": 73.711207,
        "minLatitude": 18.41515,
        "maxLongitude": 73.988612,
        "maxLatitude": 18.689206,
        "pincode": "411002",
        "longitude": 73.85674369999992,
        "latitide": 18.5204303,
        "uname": "pune",
        "stateId": 15,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 521
        },
        {
        "name": "Rajahmundry",
        "restricted": false,
        "minLongitude": 81.6,
        "minLatitude": 16.8,
        "maxLongitude": 82,
        "maxLatitude": 17.2,
        "pincode": null,
        "longitude": 81.804,
        "latitide": 17.0005,
        "uname": "rajahmundry",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2014
        },
        {
        "name": "Srikakulam",
        "restricted": false,
        "minLongitude": 83.7,
        "minLatitude": 18.1,
        "maxLongitude": 84.1,
        "maxLatitude": 18.5,
        "pincode": null,
        "longitude": 83.8974,
        "latitide": 18.2948,
        "uname": "srikakulam",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2025
        },
        {
        "name": "Tirupati",
        "restricted": true,
        "minLongitude": 79.310815,
        "minLatitude": 13.560234,
        "maxLongitude": 79.538781,
        "maxLatitude": 13.67902,
        "pincode": "517101",
        "longitude": 79.315681,
        "latitide": 13.58718,
        "uname": "tirupati",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2007
        },
        {
        "name": "Trivandrum",
        "restricted": false,
        "minLongitude": 76.803672,
        "minLatitude": 8.379936,
        "maxLongitude": 77.065284,
        "maxLatitude": 8.612871,
        "pincode": "695001",
        "longitude": 76.948623,
        "latitide": 8.487495,
        "uname": "trivandrum",
        "stateId": 13,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2002
        },
        {
        "name": "Vijaywada",
        "restricted": false,
        "minLongitude": 80.553558,
        "minLatitude": 16.46143,
        "maxLongitude": 80.737579,
        "maxLatitude": 16.561825,
        "pincode": "520001",
        "longitude": 80.632095,
        "latitide": 16.515099,
        "uname": "vijaywada",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2004
        },
        {
        "name": "Visakhapatnam",
        "restricted": false,
        "minLongitude": 82.8667,
        "minLatitude": 17.6333,
        "maxLongitude": 83.5833,
        "maxLatitude": 17.8667,
        "pincode": "500020",
        "longitude": 83.218483,
        "latitide": 17.686815,
        "uname": "visakhapatnam",
        "stateId": 1,
        "parentId": null,
        "status": "ACTIVE",
        "canonicalRedirect": true,
        "pageRedirect": true,
        "cityType": null,
        "id": 2008
        },
        {
            "name": "Vizianagaram",
            "restricted": false,
            "minLongitude": 83.2,
            "minLatitude": 17.9,
            "maxLongitude": 83.6,
            "maxLatitude": 18.3,
            "pincode": null,
            "longitude": 83.3956,
            "latitide": 18.1067,
            "uname": "vizianagaram",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2018
        },
        {
            "name": "Warangal",
            "restricted": true,
            "minLongitude": 79.554746,
            "minLatitude": 17.896726,
            "maxLongitude": 79.656712,
            "maxLatitude": 18.017893,
            "pincode": "506001",
            "longitude": 79.508583,
            "latitide": 17.97521,
            "uname": "warangal",
            "stateId": 1,
            "parentId": null,
            "status": "ACTIVE",
            "canonicalRedirect": true,
            "pageRedirect": true,
            "cityType": null,
            "id": 2006
        }  
    ]
    """.trimIndent()
    /**
     * JSON array of services, each with a numeric id, a hyphenated uname slug and a display name.
     * Entries are sorted by display name, not by uname or id. For example, "Mestri Civil
     * Contractor" (uname civil-contractor, id 230) sits between "Maternity Photoshoot" and
     * "Microwave Oven Repair & Services". The ids are not contiguous and have no relation to list
     * position, so lookups should match on id or uname rather than on index. trimIndent strips the
     * shared four-space margin and the blank first and last lines. The inner spacing stays, and
     * JSON ignores it.
     */
    val services: String = """
    [
       {
          "id": 183,
          "uname": "ac-gas-filling",
          "name": "AC Gas Refill or Topup"
       },
       {
          "id": 40,
          "uname": "ac-repair-services",
          "name": "AC Services"
       },
       {
          "id": 407,
          "uname": "air-cooler-service",
          "name": "Air Cooler Service"
       },
       {
          "id": 2,
          "uname": "architects",
          "name": "Architectural Designing Services"
       },
       {
          "id": 367,
          "uname": "baby-photoshoot",
          "name": "Baby Photoshoot"
       },
       {
          "id": 375,
          "uname": "baby-shower-planners",
          "name": "Baby Shower Planners"
       },
       {
          "id": 379,
          "uname": "balloon-decoration",
          "name": "Balloon Decoration"
       },
       {
          "id": 47,
          "uname": "bathroom-cleaning",
          "name": "Bathroom Cleaning"
       },
       {
          "id": 272,
          "uname": "bathroom-renovation",
          "name": "Bathroom Renovation"
       },
       {
          "id": 364,
          "uname": "bird-netting",
          "name": "Bird Net"
       },
       {
          "id": 368,
          "uname": "birthday-photoshoot",
          "name": "Birthday Photoshoot"
       },
       {
          "id": 374,
          "uname": "birthday-planners",
          "name": "Birthday Planners"
       },
       {
          "id": 201,
          "uname": "borewell-contractor",
          "name": "Borewell Contractors"
       },
       {
          "id": 431,
          "uname": "bridal-mehndi",
          "name": "Bridal Mehndi"
       },
       {
          "id": 398,
          "uname": "car-ac-service",
          "name": "Car AC Service"
       },
       {
          "id": 353,
          "uname": "car-wash",
          "name": "Car Wash"
       },
       {
          "id": 248,
          "uname": "carpenters",
          "name": "Carpenters"
       },
       {
          "id": 383,
          "uname": "catering",
          "name": "Catering"
       },
       {
          "id": 354,
          "uname": "cctv-dealers",
          "name": "CCTV Cameras Repair and Installation"
       },
       {
          "id": 409,
          "uname": "ceiling-cloth-hanger-installation",
          "name": "Ceiling Cloth Hanger Installation"
       },
       {
          "id": 195,
          "uname": "chimney-services",
          "name": "Chimney Cleaning & Services"
       },
       {
          "id": 388,
          "uname": "dance-teacher",
          "name": "Dance Teacher"
       },
       {
          "id": 397,
          "uname": "dietitian",
          "name": "Dietitian"
       },
       {
          "id": 394,
          "uname": "dishwasher-service",
          "name": "Dishwasher Repair & Service"
       },
       {
          "id": 360,
          "uname": "daily-cleaning",
          "name": "Domestic Help & Maids"
       },
       {
          "id": 391,
          "uname": "dry-cleaning",
          "name": "Dry Cleaning and Laundry"
       },
       {
          "id": 246,
          "uname": "electricians",
          "name": "Electricians"
       },
       {
          "id": 408,
          "uname": "event-management",
          "name": "Event Management"
       },
       {
          "id": 371,
          "uname": "event-photography",
          "name": "Event Photography"
       },
       {
          "id": 405,
          "uname": "false-ceiling",
          "name": "False Ceiling"
       },
       {
          "id": 413,
          "uname": "fitness-trainer",
          "name": "Fitness Trainer"
       },
       {
          "id": 48,
          "uname": "floor-cleaning",
          "name": "Floor Cleaning and Polishing"
       },
       {
          "id": 380,
          "uname": "flower-decoration",
          "name": "Flower Decoration"
       },
       {
          "id": 151,
          "uname": "furniture-assembly",
          "name": "Furniture Assembly"
       },
       {
          "id": 430,
          "uname": "gardening-services",
          "name": "Gardening & Landscaping"
       },
       {
          "id": 147,
          "uname": "gas-pipe-line-installation",
          "name": "Gas Pipeline Installation "
       },
       {
          "id": 13,
          "uname": "gas-stove-hob-services",
          "name": "Gas Stove and Hob Service"
       },
       {
          "id": 42,
          "uname": "geyser-service",
          "name": "Geyser Repair & Services"
       },
       {
          "id": 277,
          "uname": "glass-fabricators",
          "name": "Glass Fabrication Service"
       },
       {
          "id": 352,
          "uname": "grouting-service",
          "name": "Grouting"
       },
       {
          "id": 392,
          "uname": "guitar-classes",
          "name": "Guitar Classes"
       },
       {
          "id": 440,
          "uname": "hair-services-for-women",
          "name": "Hair Studio for Women"
       },
       {
          "id": 63,
          "uname": "home-automation-services",
          "name": "Home Automation Services"
       },
       {
          "id": 276,
          "uname": "home-renovation",
          "name": "Home Renovation"
       },
       {
          "id": 46,
          "uname": "house-cleaning",
          "name": "House Cleaning"
       },
       {
          "id": 10,
          "uname": "house-construction",
          "name": "House Construction"
       },
       {
          "id": 293,
          "uname": "house-interior",
          "name": "House Interior"
       },
       {
          "id": 28,
          "uname": "house-painting",
          "name": "House Painting"
       },
       {
          "id": 393,
          "uname": "keyboard-classes",
          "name": "Keyboard Classes"
       },
       {
          "id": 52,
          "uname": "kitchen-cleaning",
          "name": "Kitchen Cleaning"
       },
       {
          "id": 273,
          "uname": "kitchen-renovation",
          "name": "Kitchen Renovation"
       },
       {
          "id": 416,
          "uname": "makeup-artist",
          "name": "Makeup Artist"
       },
       {
          "id": 257,
          "uname": "marble-polishing",
          "name": "Marble Polishing"
       },
       {
          "id": 370,
          "uname": "maternity-photoshoot",
          "name": "Maternity Photoshoot"
       },
       {
          "id": 376,
          "uname": "mehndi-artist",
          "name": "Mehndi Artist"
       },
       {
          "id": 230,
          "uname": "civil-contractor",
          "name": "Mestri Civil Contractor"
       },
       {
          "id": 11,
          "uname": "oven-services",
          "name": "Microwave Oven Repair & Services"
       },
       {
          "id": 217,
          "uname": "mosquito-net",
          "name": "Mosquito Net"
       },
       {
          "id": 433,
          "uname": "nail-extension",
          "name": "Nail Services"
       },
       {
          "id": 378,
          "uname": "naming-ceremony",
          "name": "Naming Ceremony"
       },
       {
          "id": 331,
          "uname": "office-cleaning",
          "name": "Office Cleaning"
       },
       {
          "id": 333,
          "uname": "office-painting",
          "name": "Office Painting"
       },
       {
          "id": 290,
          "uname": "packers-movers-local",
          "name": "Packers and Movers"
       },
       {
          "id": 382,
          "uname": "party-planners",
          "name": "Party Planners"
       },
       {
          "id": 53,
          "uname": "pest-control",
          "name": "Pest Control Services"
       },
       {
          "id": 402,
          "uname": "pet-boarding",
          "name": "Pet Boarding"
       },
       {
          "id": 403,
          "uname": "pet-care",
          "name": "Pet Care"
       },
       {
          "id": 399,
          "uname": "pet-grooming",
          "name": "Pet Grooming"
       },
       {
          "id": 400,
          "uname": "pet-training",
          "name": "Pet Training"
       },
       {
          "id": 401,
          "uname": "pet-walking",
          "name": "Pet Walking"
       },
       {
          "id": 396,
          "uname": "physiotherapy",
          "name": "Physiotherapy"
       },
       {
          "id": 244,
          "uname": "plumbers",
          "name": "Plumbers"
       },
       {
          "id": 366,
          "uname": "pre-wedding-photoshoot",
          "name": "Pre-Wedding Photoshoot"
       },
       {
          "id": 356,
          "uname": "property-management",
          "name": "Property Management"
       },
       {
          "id": 415,
          "uname": "psychologists",
          "name": "Psychologists"
       },
       {
          "id": 142,
          "uname": "refrigerator-services",
          "name": "Refrigerator Services"
       },
       {
          "id": 435,
          "uname": "safety-net",
          "name": "Safety Net"
       },
       {
          "id": 439,
          "uname": "salon-for-men",
          "name": "Salon for Men"
       },
       {
          "id": 418,
          "uname": "salon-for-women",
          "name": "Salon For Women"
       },
       {
          "id": 377,
          "uname": "sangeet-planners",
          "name": "Sangeet Planners"
       },
       {
          "id": 355,
          "uname": "self-storage",
          "name": "Self Storage"
       },
       {
          "id": 359,
          "uname": "septic-tank-cleaning-services",
          "name": "Septic Tank Cleaning Services"
       },
       {
          "id": 362,
          "uname": "sofa-repair",
          "name": "Sofa Repair"
       },
       {
          "id": 50,
          "uname": "sofa-cleaning",
          "name": "Sofa, Carpet & Mattress Cleaning"
       },
       {
          "id": 288,
          "uname": "solar-panel-installation",
          "name": "Solar Panel Installation"
       },
       {
          "id": 381,
          "uname": "stage-decoration",
          "name": "Stage Decoration"
       },
       {
          "id": 275,
          "uname": "steel-fabricators",
          "name": "Steel Fabrication Service"
       },
       {
          "id": 389,
          "uname": "swimming-classes",
          "name": "Swimming Classes"
       },
       {
          "id": 132,
          "uname": "swimming-pool-services",
          "name": "Swimming Pool Cleaning"
       },
       {
          "id": 221,
          "uname": "termite-control-treatment",
          "name": "Termite Control Treatment"
       },
       {
          "id": 406,
          "uname": "tile-fitting",
          "name": "Tile Fitting Service"
       },
       {
          "id": 143,
          "uname": "tv-repair",
          "name": "TV Repair & Services"
       },
       {
          "id": 177,
          "uname": "tv-wall-mount-installation",
          "name": "TV Wall Mount Installation"
       },
       {
          "id": 16,
          "uname": "upvc-windows-doors-install-repair",
          "name": "UPVC Windows and Doors - Install, Repair"
       },
       {
          "id": 404,
          "uname": "vets",
          "name": "Vets"
       },
       {
          "id": 434,
          "uname": "wall-panelling",
          "name": "Wall Panelling"
       },
       {
          "id": 289,
          "uname": "wallpaper-covering",
          "name": "Wallpaper Covering"
       },
       {
          "id": 144,
          "uname": "washing-machine-services",
          "name": "Washing Machine Repair & Services"
       },
       {
          "id": 15,
          "uname": "water-purifier-service",
          "name": "Water Purifier Service"
       },
       {
          "id": 148,
          "uname": "water-tank-cleaning",
          "name": "Water Tank & Sump Cleaning"
       },
       {
          "id": 32,
          "uname": "waterproofing-services",
          "name": "Waterproofing Services"
       },
       {
          "id": 365,
          "uname": "wedding-photography",
          "name": "Wedding Photography"
       },
       {
          "id": 373,
          "uname": "wedding-planners",
          "name": "Wedding Planners"
       },
       {
          "id": 320,
          "uname": "window-blinds-installation",
          "name": "Window Blinds Installation"
       },
       {
          "id": 412,
          "uname": "yoga-teacher",
          "name": "Yoga Teacher"
       },
       {
          "id": 414,
          "uname": "zumba-class",
          "name": "Zumba Class"
       }
    ]
    """.trimIndent()

    /**
     * Declared without a type. It is inferred as String from trimIndent, like the two explicit
     * String properties above. Each profession has an id, name, status, guideId, faqId,
     * coverMediaId and popular flag. Where guideId and faqId are present, guideId is always faqId
     * plus one; Architects, for example, has 661 and 662. Photographers (16), Event Management
     * (29), Personal Instructor and Coach (30) and Pet Services (31) have both set to null, so
     * readers must treat them as optional. coverMediaId is null and popular is false in every
     * entry. The space before the comma after id 30 is legal JSON whitespace.
     */
    val professions = """
    [
        {
            "id": 1,
            "name": "Architects",
            "status": "ACTIVE",
            "guideId": 662,
            "faqId": 661,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 2,
            "name": "Civil Contractors",
            "status": "ACTIVE",
            "guideId": 532,
            "faqId": 531,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 4,
            "name": "Interior Designers",
            "status": "ACTIVE",
            "guideId": 672,
            "faqId": 671,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 6,
            "name": "Handyman Firms",
            "status": "ACTIVE",
            "guideId": 536,
            "faqId": 535,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 7,
            "name": "Plumbers",
            "status": "ACTIVE",
            "guideId": 372,
            "faqId": 371,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 8,
            "name": "Electricians",
            "status": "ACTIVE",
            "guideId": 374,
            "faqId": 373,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 9,
            "name": "Carpenters",
            "status": "ACTIVE",
            "guideId": 370,
            "faqId": 369,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 13,
            "name": "General Contractors",
            "status": "ACTIVE",
            "guideId": 450,
            "faqId": 449,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 16,
            "name": "Photographers",
            "status": "ACTIVE",
            "guideId": null,
            "faqId": null,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 18,
            "name": "Housekeeping Firms",
            "status": "ACTIVE",
            "guideId": 538,
            "faqId": 537,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 19,
            "name": "Pest Control Firms",
            "status": "ACTIVE",
            "guideId": 678,
            "faqId": 677,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 20,
            "name": "Home Appliances Repair Firms",
            "status": "ACTIVE",
            "guideId": 664,
            "faqId": 663,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 21,
            "name": "Painting Contractors",
            "status": "ACTIVE",
            "guideId": 676,
            "faqId": 675,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 22,
            "name": "Packers and Movers",
            "status": "ACTIVE",
            "guideId": 674,
            "faqId": 673,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 24,
            "name": "Computer Professionals",
            "status": "ACTIVE",
            "guideId": 418,
            "faqId": 417,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 26,
            "name": "Borewell Contractors",
            "status": "ACTIVE",
            "guideId": 910,
            "faqId": 909,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 27,
            "name": "Car Serviceman",
            "status": "ACTIVE",
            "guideId": 1407,
            "faqId": 1406,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 28,
            "name": "Lighting Contractors",
            "status": "ACTIVE",
            "guideId": 1625,
            "faqId": 1624,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 29,
            "name": "Event Management",
            "status": "ACTIVE",
            "guideId": null,
            "faqId": null,
            "coverMediaId": null,
            "popular": false
        },
        {
            "id": 30,
            "name": "Personal Instructor and Coach",
            "status": "ACTIVE",
            "guideId": null,
            "faqId": null,
            "coverMediaId": null,
            "popular": false
        } ,
        {
            "id": 31,
            "name": "Pet Services",
            "status": "ACTIVE",
            "guideId": null,
            "faqId": null,
            "coverMediaId": null,
            "popular": false
        }
    ]
    """.trimIndent()

}
