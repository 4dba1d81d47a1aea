package com.altemex.learningenglish.data.model.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A stored message; fields are copied by name to Message. status 1 is unread, 0 read.
 */
@Table(name = "MessageDatabase")
public class MessageDatabase extends Model {

    @Column(name = "title")
    private String title;

    @Column(name = "content")
    private String content;

    @Column(name = "icon_data")
    private String iconData;

    @Column(name = "status")
    private int status;
}
