/*
 * Browses files. FileListView fills the content area, and showDirectory lists one directory in
 * listView through a FileListAdapter built from pathList.
 */
package cn.ralrotra.client3088934;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {
	public  ListView listView;
	private  ArrayList pathList = null;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout.removeAllViews();
        FileListView rootView=new FileListView(this,this);
        contentLayout.addView(rootView);
    }

	/**
	 * pathList holds the shown path first, then each file's path in array order: "/sdcard" with
	 * files /sdcard/a and /sdcard/b gives three entries in that order. Any exception, such as a
	 * null files array, is shown as a long toast.
	 */
	public static void showDirectory(FileListActivity fileListActivity, String path, File[] files) {
		try {
			fileListActivity.titleText.setText(path);//显示文件路径
			fileListActivity.pathList = new ArrayList();
			fileListActivity.pathList.add(path);
			for (File file : files) {
				fileListActivity.pathList.add(file.getPath());
			}
			fileListActivity.listView.setAdapter(new FileListAdapter(fileListActivity,fileListActivity, fileListActivity.pathList));
		} catch (Exception e) {
			Toast.makeText(fileListActivity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	public static ArrayList getPathList(FileListActivity fileListActivity) {
		return fileListActivity.pathList;
	}

}
