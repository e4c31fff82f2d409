// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// the user profile fields the app's object.Profile copies and sets.
package mobi.ixtevan.http.objects;

import java.io.Serializable;

public class Profile implements Serializable {

    private int id;
    private int userId;
    private String fname;
    private String lname;
    private String fullname;
    private String image;
    private String dob;
    private String about;
    private String age;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }

    public String getFname() { return fname; }
    public void setFname(String fname) { this.fname = fname; }

    public String getLname() { return lname; }
    public void setLname(String lname) { this.lname = lname; }

    public String getFullname() { return fullname; }
    public void setFullname(String fullname) { this.fullname = fullname; }

    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }

    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }

    public String getAbout() { return about; }
    public void setAbout(String about) { this.about = about; }

    public String getAge() { return age; }
    public void setAge(String age) { this.age = age; }
}
