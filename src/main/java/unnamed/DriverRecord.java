/*
 * Data holder for one driver that DriverHistory converts to JSON with Gson. The field names are
 * therefore the stored keys, and renaming a field stops older stored values from loading into it.
 */
package unnamed;

import java.util.Date;

/**
 * @brief supports the basic serialization of driver data into shared preferences
 */
public class DriverRecord {
    private String name;
    /**
     * Phone and plate default to empty strings; DriverHistory discards loaded records where either
     * one is empty.
     */
    private String phone = "";
    private String licensePlate = "";
    /**
     * Null means the record never expires, and such a record is removed first when DriverHistory
     * makes room.
     */
    private Date expiration = null;
    private Date timestamp = null;
    private int status = 0;
    
    public DriverRecord() {
        
    }
    
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    
    public String getLicensePlate() { return licensePlate; }
    public void setLicensePlate(String licensePlate) { this.licensePlate = licensePlate; }
    
    public Date getExpiration() { return expiration; }
    public void setExpiration(Date expires) { this.expiration = expires; }
    public void setTimestamp(Date stamp) { this.timestamp = stamp; }
    public Date getTimestamp() { return this.timestamp; }
    public int getStatus() { return this.status; }
    public void setStatus(int status) { this.status = status; }
}
