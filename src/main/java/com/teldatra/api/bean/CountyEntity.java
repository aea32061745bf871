/*
 * Nests county, city and province, each Serializable with a fixed serialVersionUID so the whole
 * chain serializes with an address. The nested City and Province are separate from the WheelPicker
 * classes of the same names.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

/**
 * A county with its city and province, as an address holds it.
 */
public class CountyEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private City city;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public City getCity() {
        return city;
    }

    /**
     * Only a name and the parent province; unlike the picker's City it has no id or county list.
     */
    public static class City implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;
        private Province province;

        public String getName() {
            return name;
        }

        public Province getProvince() {
            return province;
        }
    }

    /**
     * The top of the chain, name only. A full place name reads county, then getCity(), then
     * getCity().getProvince(), and any of these links may be null.
     */
    public static class Province implements Serializable {
        private static final long serialVersionUID = 1L;

        private String name;

        public String getName() {
            return name;
        }
    }
}
