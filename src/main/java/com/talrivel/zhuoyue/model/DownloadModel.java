/*
 * Builds the list data for the download screens from two sources: the stored OwnDownloadInfo rows
 * read through GreenDao and the download manager's own list. Finished items are those whose
 * manager status is 4. getDownloadedData groups them by course, and getDownloadList turns one
 * course into sorted chapter parents with sorted children through generateDatas. Unfinished items
 * are stored rows whose stored status is not 4; they are grouped by course into headed sections or
 * expandable entities. Several methods refill static lists and maps and return them, so a returned
 * result is emptied by the next call of the same method.
 */
package com.talrivel.zhuoyue.model;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calvelia.sdk.DownloadInfo;
import com.calvelia.sdk.DownloadManager;
import com.talrivel.zhuoyue.course96k.download.entity.OwnDownloadInfo;
import com.talrivel.zhuoyue.course96k.download.greendao.GreenDaoManager;
import com.talrivel.zhuoyue.course96k.download.greendao.OwnDownloadInfoDao;
import com.talrivel.zhuoyue.entity.DownloadedChildEntity;
import com.talrivel.zhuoyue.entity.DownloadedEntity;
import com.talrivel.zhuoyue.entity.DownloadedParentEntity;
import com.talrivel.zhuoyue.entity.DownloadingEntity;
import com.talrivel.zhuoyue.entity.DownloadingNewEntity;
import com.talrivel.zhuoyue.entity.DownloadingSection;
import com.talrivel.zhuoyue.entity.SubDownloadingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class DownloadModel {

    //本地数据下载信息
    private static List<OwnDownloadInfo> ownDownloadInfoData;

    /**
     * Manager ids with status 4, refilled by getDownloadedData; their order fixes the order of
     * ownDownloadInfoData.
     */
    private static List<String> downloadedIds;

    /**
     * First finished row seen for each course name, used only to supply that course's image url,
     * course id and course index.
     */
    private static Map<String, OwnDownloadInfo> groupingMap;

    /**
     * Course name to its grouped finished rows; returned by getDownloadedData and cleared on its
     * next call, so a caller should not keep it across calls.
     */
    private static HashMap<String, DownloadedEntity> resultMap;

    /**
     * Shared result of generateDownloadingSectionDatas, cleared and refilled on each call.
     */
    private static ArrayList<DownloadingSection> downloadingDatas;

    /**
     * Scratch list for getDownloadingList; generateDownloadingDatas copies its rows into new
     * entities, so it is only read during that call.
     */
    private static ArrayList<OwnDownloadInfo> ownDownloadingListTemp;

    /**
     * Scratch list of unfinished rows for getDownloadingSectionList.
     */
    private static ArrayList<OwnDownloadInfo> ownDownloadingSectionListTemp;

    /**
     * Returned by getDownloadingCheckDatas and emptied at the start of its next call.
     */
    private static ArrayList<String> downloadingCheckIds;
    /**
     * Returned by getDownloadedCheckDatas; emptied at the start of each call, so it never carries
     * ids from a previous list.
     */
    private static ArrayList<String> downloadedCheckIds;

    /**
     * 选中的数据设置状态
     *
     * @return
     */
    public static ArrayList<MultiItemEntity> setShowDelete(String courseName, boolean showDel, boolean check) {
        // The list is rebuilt from the database and the manager on each call, so flags set on an
        // earlier result do not carry over; only the returned objects get the new flags.
        ArrayList<MultiItemEntity> downloadList = getDownloadList(courseName);
        if (downloadList.size() != 0) {
            for (MultiItemEntity multiItemEntity : downloadList) {
                // Type 0 is handled as a chapter parent whose children get the same flags, type 1
                // as a single child; other types are left unchanged.
                switch (multiItemEntity.getItemType()) {
                    case 0:
                        DownloadedParentEntity downloadedParentEntity = (DownloadedParentEntity) multiItemEntity;
                        List<DownloadedChildEntity> downloadedChildEntities = downloadedParentEntity.getSubItems();
                        Log.i("downloaddata", "设置章节数据");
                        downloadedParentEntity.setShowDel(showDel);
                        downloadedParentEntity.setDel(check);
                        for (DownloadedChildEntity downloadedChildEntity : downloadedChildEntities) {
                            Log.i("downloaddata", "设置节点数据");
                            downloadedChildEntity.setShowDel(showDel);
                            downloadedChildEntity.setDel(check);
                        }
                        break;
                    case 1:
                        DownloadedChildEntity downloadedChildEntity1 = (DownloadedChildEntity) multiItemEntity;
                        Log.i("downloaddata", "设置节点数据");
                        downloadedChildEntity1.setShowDel(showDel);
                        downloadedChildEntity1.setDel(check);
                        break;
                }
            }
        }
        return downloadList;
    }

    /**
     * 获取正在下载的数量
     *
     * @return
     */
    public static int getDownloadingNum() {
        int downloadingNum = 0;
        List<OwnDownloadInfo> ownDownloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        Log.i("zqdown", "本地数据库下载数据" + ownDownloadInfoList.size());
        for (OwnDownloadInfo downloadInfo : ownDownloadInfoList) {
            // Counts stored rows whose stored status is not 4, the status getDownloadedData uses
            // to pick finished downloads; an empty table gives 0.
            if (downloadInfo.getStatus() != 4) {
                downloadingNum++;
            }
        }
        return downloadingNum;
    }

    /**
     * 获取已经下载完成的数量
     *
     * @return
     */
    public static int getDownloadedNum(ArrayList<MultiItemEntity> multiItemEntities) {
        int downloadedNum = 0;
        for (MultiItemEntity multiItemEntity : multiItemEntities) {
            // Only type 0 entries are inspected and children are counted through their parent, so
            // a top-level type 1 entry adds nothing. A parent counts itself only when it has a
            // download id, which placeholder parents from generateDatas lack. Example: a real
            // chapter with 2 children plus a placeholder with 1 child gives 1 + 2 + 1 = 4.
            if (multiItemEntity.getItemType() == 0) {
                DownloadedParentEntity downloadedParentEntity = (DownloadedParentEntity) multiItemEntity;
                if (downloadedParentEntity.getDownloadId() != null) {
                    downloadedNum++;
                }
                List<DownloadedChildEntity> downloadedChildEntities = downloadedParentEntity.getSubItems();
                for (DownloadedChildEntity downloadedChildEntity : downloadedChildEntities) {
                    downloadedNum++;
                }
            }
        }
        return downloadedNum;
    }

    /**
     * 单独获取已经选中的下载正在下载的数据Id集合
     *
     * @return
     */
    public static ArrayList<String> getDownloadingCheckDatas() {
        // One list is reused across calls, so a caller still holding the previous result sees it
        // emptied here.
        if (downloadingCheckIds == null) {
            downloadingCheckIds = new ArrayList<>();
        } else {
            downloadingCheckIds.clear();
        }
        List<OwnDownloadInfo> ownDownloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        Log.i("zqdown", "本地数据库下载数据" + ownDownloadInfoList.size());
        for (OwnDownloadInfo downloadInfo : ownDownloadInfoList) {
            // Only unfinished rows with the stored check flag set contribute;
            // setDownloadingListAllChecked writes that flag.
            if (downloadInfo.getStatus() != 4) {
                if (downloadInfo.isCheck()) {
                    downloadingCheckIds.add(downloadInfo.getDownloadId());
                }
            }
        }
        return downloadingCheckIds;
    }

    /**
     * 获取已经选中的下载完成的数据的Id集合
     *
     * @return
     */
    public static ArrayList<String> getDownloadedCheckDatas(ArrayList<MultiItemEntity> downloadList) {
        if (downloadedCheckIds == null) {
            downloadedCheckIds = new ArrayList<>();
        } else {
            downloadedCheckIds.clear();
        }
        for (MultiItemEntity multiItemEntity : downloadList) {
            if (multiItemEntity.getItemType() == 0) {
                DownloadedParentEntity downloadedParentEntity = (DownloadedParentEntity) multiItemEntity;
                // The list starts empty, so the remove branches only undo an id added earlier in
                // this same pass; when several entries share an id, the last one seen decides
                // whether it stays. The contains test keeps each id at most once.
                if (downloadedParentEntity.isDel()) {
                    if (!downloadedCheckIds.contains(downloadedParentEntity.getDownloadId())) {
                        // Parents without a download id, such as placeholder chapters, are never
                        // added.
                        if (downloadedParentEntity.getDownloadId() != null) {
                            downloadedCheckIds.add(downloadedParentEntity.getDownloadId());
                        }
                    }
                } else {
                    if (downloadedCheckIds.contains(downloadedParentEntity.getDownloadId())) {
                        if (downloadedParentEntity.getDownloadId() != null) {
                            downloadedCheckIds.remove(downloadedParentEntity.getDownloadId());
                        }
                    }
                }
                List<DownloadedChildEntity> downloadedChildEntities = downloadedParentEntity.getSubItems();
                for (DownloadedChildEntity downloadedChildEntity : downloadedChildEntities) {
                    if (downloadedChildEntity.isDel()) {
                        if (!downloadedCheckIds.contains(downloadedChildEntity.getDownloadId())) {
                            downloadedCheckIds.add(downloadedChildEntity.getDownloadId());
                        }
                    } else {
                        if (downloadedCheckIds.contains(downloadedChildEntity.getDownloadId())) {
                            downloadedCheckIds.remove(downloadedChildEntity.getDownloadId());
                        }
                    }
                }
            }
        }
        return downloadedCheckIds;
    }

    /**
     * 获取ExpandableListView数据源列表
     *
     * @param courseName 课程名称
     * @return
     */
    public static ArrayList<MultiItemEntity> getDownloadList(String courseName) {
        // Rebuilds the whole finished-download map from the database and the manager, then keeps
        // only the requested course.
        HashMap<String, DownloadedEntity> downloadedData = DownloadModel.getDownloadedData();
        if (downloadedData.size() != 0) {
            DownloadedEntity downloadedEntity = downloadedData.get(courseName);
            // An unknown course name, like an empty map, gives a new empty list rather than null.
            List<OwnDownloadInfo> ownDownloadInfoList = downloadedEntity == null ? null : downloadedEntity.getOwnDownloadInfoList();
            if (ownDownloadInfoList != null) {
                return generateDatas(ownDownloadInfoList);
            } else {
                return new ArrayList<MultiItemEntity>();
            }
        } else {
            return new ArrayList<MultiItemEntity>();
        }
    }

    /**
     * 获取原始已下载数据
     *
     * @return
     */
    public static HashMap<String, DownloadedEntity> getDownloadedData() {
        List<OwnDownloadInfo> ownDownloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        Log.i("zqdown", "本地数据库下载数据" + ownDownloadInfoList.size());
        if (ownDownloadInfoData == null) {
            ownDownloadInfoData = new ArrayList<>();
        } else {
            ownDownloadInfoData.clear();
        }
        if (downloadedIds == null) {
            downloadedIds = new ArrayList<>();
        } else {
            downloadedIds.clear();
        }
        // Finished state here comes from the manager's status, while the downloading methods use
        // the stored status. The finished and unfinished views split the rows cleanly only while
        // the two agree.
        List<DownloadInfo> downloadInfos = DownloadManager.listDownloadInfo();
        for (DownloadInfo downloadInfo : downloadInfos) {
            if (downloadInfo.getStatus() == 4) {
                downloadedIds.add(downloadInfo.getId());
            }
        }
        // The outer loop runs over manager ids, so finished rows come out in the manager's order,
        // and every stored row sharing an id is added. Each stored row needs a download id, since
        // equals is called on it. The cost grows with ids times rows.
        for (int i = 0; i < downloadedIds.size(); i++) {
            for (int j = 0; j < ownDownloadInfoList.size(); j++) {
                OwnDownloadInfo ownDownloadInfo = ownDownloadInfoList.get(j);
                if (ownDownloadInfo.getDownloadId().equals(downloadedIds.get(i))) {
                    ownDownloadInfoData.add(ownDownloadInfoList.get(j));
                }
            }
        }
        if (groupingMap == null) {
            groupingMap = new HashMap<>();
        } else {
            groupingMap.clear();
        }
        // Only the first finished row of each course is kept here, so that row decides the
        // course's image and course fields.
        for (OwnDownloadInfo ownDownloadInfo : ownDownloadInfoData) {
            if (groupingMap.get(ownDownloadInfo.getCourseName()) == null) {
                groupingMap.put(ownDownloadInfo.getCourseName(), ownDownloadInfo);
            }
        }
        if (resultMap == null) {
            resultMap = new HashMap<>();
        } else {
            resultMap.clear();
        }
        for (Map.Entry<String, OwnDownloadInfo> m : groupingMap.entrySet()) {
            // Each course starts with a count of 0 and an empty list; the next loop fills both.
            resultMap.put(m.getKey(), new DownloadedEntity(
                    m.getValue().getImageUrl(),
                    m.getKey(),
                    m.getValue().getCourseId(),
                    m.getValue().getCourseIndex(),
                    0, new LinkedList<OwnDownloadInfo>()));

        }
        // Every finished row has a course entry, because the keys were taken from this same list.
        // Example: rows A and B of course X and C of course Y give X with [A, B] and count 2, and
        // Y with [C] and count 1.
        for (OwnDownloadInfo ownDownloadInfo : ownDownloadInfoData) {
            resultMap.get(ownDownloadInfo.getCourseName()).getOwnDownloadInfoList().add(ownDownloadInfo);
            resultMap.get(ownDownloadInfo.getCourseName()).setHasDownloadNum(resultMap.get(ownDownloadInfo.getCourseName()).getHasDownloadNum() + 1);
        }
        return resultMap;
    }

    /**
     * 获取原始正在下载数据
     *
     * @return
     */
    public static ArrayList<MultiItemEntity> getDownloadingList() {
        List<OwnDownloadInfo> ownDownloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        Log.i("zqdown", "本地数据库下载数据" + ownDownloadInfoList.size());
        if (ownDownloadingListTemp == null) {
            ownDownloadingListTemp = new ArrayList<>();
        } else {
            ownDownloadingListTemp.clear();
        }
        for (OwnDownloadInfo downloadInfo : ownDownloadInfoList) {
            // Unfinished here means a stored status other than 4, not the manager's status.
            if (downloadInfo.getStatus() != 4) {
                ownDownloadingListTemp.add(downloadInfo);
            }
        }
        // Unlike the section variant, generateDownloadingDatas returns a new list on each call.
        return generateDownloadingDatas(ownDownloadingListTemp);
    }

    public static void setDownloadingListAllChecked(boolean check) {
        // One session's DAO is kept so the rows loaded here are updated through it.
        OwnDownloadInfoDao ownDownloadInfoDao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        List<OwnDownloadInfo> ownDownloadInfoList = ownDownloadInfoDao.loadAll();
        for (OwnDownloadInfo downloadInfo : ownDownloadInfoList) {
            // Each unfinished row is written back one by one, so the new flag is seen by
            // getDownloadingCheckDatas and by later section lists.
            if (downloadInfo.getStatus() != 4) {
                downloadInfo.setCheck(check);
                ownDownloadInfoDao.update(downloadInfo);
            }
        }
    }

    /**
     * 获取原始正在下载数据
     *
     * @return
     */
    public static List<DownloadingSection> getDownloadingSectionList(boolean showDel) {
        List<OwnDownloadInfo> ownDownloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        Log.i("zqdown", "本地数据库下载数据" + ownDownloadInfoList.size());
        if (ownDownloadingSectionListTemp == null) {
            ownDownloadingSectionListTemp = new ArrayList<>();
        } else {
            ownDownloadingSectionListTemp.clear();
        }
        for (OwnDownloadInfo downloadInfo : ownDownloadInfoList) {
            if (downloadInfo.getStatus() != 4) {
                ownDownloadingSectionListTemp.add(downloadInfo);
            }
        }
        // showDel is applied to every item entity, while each item's check flag comes from its
        // stored row.
        return generateDownloadingSectionDatas(ownDownloadingSectionListTemp, showDel);
    }

    /**
     * 设置SECTION_COURSE_NAME布局拿到获得数据
     *
     * @param datas
     */
    private static ArrayList<DownloadingSection> generateDownloadingSectionDatas(ArrayList<OwnDownloadInfo> datas, boolean showDel) {
        ArrayList<String> courseNames = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            // Course names are kept in order of first appearance, which fixes the order of the
            // sections.
            if (!courseNames.contains(datas.get(i).getCourseName())) {
                courseNames.add(datas.get(i).getCourseName());
            }
        }
        if (downloadingDatas == null) {
            downloadingDatas = new ArrayList<>();
        } else {
            downloadingDatas.clear();
        }
        for (int i = 0; i < courseNames.size(); i++) {
            // Each course adds a header section, then one item section per row of that course in
            // input order. Example: rows X1, Y1, X2 give header X, X1, X2, header Y, Y1. The inner
            // loop scans all rows once per course.
            downloadingDatas.add(new DownloadingSection(true, courseNames.get(i)));
            for (int j = 0; j < datas.size(); j++) {
                if (datas.get(j).getCourseName().equals(courseNames.get(i))) {
                    OwnDownloadInfo downloadInfo = datas.get(j);
                    DownloadingNewEntity downloadingNewEntity = new DownloadingNewEntity();
                    downloadingNewEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                    downloadingNewEntity.setCatalogIndex(downloadInfo.getCatalogIndex());
                    downloadingNewEntity.setCatalog(downloadInfo.isCatalog());
                    downloadingNewEntity.setDownloadId(downloadInfo.getDownloadId());
                    downloadingNewEntity.setUrl(downloadInfo.getUrl());
                    downloadingNewEntity.setCatalogName(downloadInfo.getCatalogName());
                    downloadingNewEntity.setCourseNum(downloadInfo.getCourseNum());
                    downloadingNewEntity.setVideo(downloadInfo.isVideo());
                    downloadingNewEntity.setImageUrl(downloadInfo.getImageUrl());
                    downloadingNewEntity.setStatus(downloadInfo.getStatus());
                    downloadingNewEntity.setType(downloadInfo.getType());
                    downloadingNewEntity.setCourseId(downloadInfo.getCourseId());
                    downloadingNewEntity.setCourseTitle(downloadInfo.getCourseTitle());
                    downloadingNewEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                    downloadingNewEntity.setSize(downloadInfo.getSize());
                    downloadingNewEntity.setProgress(downloadInfo.getProgress());
                    downloadingNewEntity.setShowDel(showDel);
                    downloadingNewEntity.setCheck(downloadInfo.isCheck());
                    DownloadingSection downloadingSection = new DownloadingSection(downloadingNewEntity);
                    downloadingDatas.add(downloadingSection);
                }
            }
        }
        return downloadingDatas;
    }

    /**
     * 按课程名称分组正在下载的数据
     *
     * @param datas
     */
    private static ArrayList<MultiItemEntity> generateDownloadingDatas(List<OwnDownloadInfo> datas) {
        ArrayList<String> courseNames = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (!courseNames.contains(datas.get(i).getCourseName())) {
                courseNames.add(datas.get(i).getCourseName());
            }
        }
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < courseNames.size(); i++) {
            // Same first-appearance grouping as the section builder, but each course becomes one
            // entity whose sub items are its rows in input order. An empty input gives an empty
            // list.
            DownloadingEntity downloadingEntity = new DownloadingEntity();
            downloadingEntity.setCourseName(courseNames.get(i));
            for (int j = 0; j < datas.size(); j++) {
                if (datas.get(j).getCourseName().equals(courseNames.get(i))) {
                    OwnDownloadInfo downloadInfo = datas.get(j);
                    SubDownloadingEntity subDownloadingEntity = new SubDownloadingEntity();
                    subDownloadingEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                    subDownloadingEntity.setCatalogIndex(downloadInfo.getCatalogIndex());
                    subDownloadingEntity.setCatalog(downloadInfo.isCatalog());
                    subDownloadingEntity.setDownloadId(downloadInfo.getDownloadId());
                    subDownloadingEntity.setUrl(downloadInfo.getUrl());
                    subDownloadingEntity.setCatalogName(downloadInfo.getCatalogName());
                    subDownloadingEntity.setCourseNum(downloadInfo.getCourseNum());
                    subDownloadingEntity.setVideo(downloadInfo.isVideo());
                    subDownloadingEntity.setImageUrl(downloadInfo.getImageUrl());
                    subDownloadingEntity.setStatus(downloadInfo.getStatus());
                    subDownloadingEntity.setType(downloadInfo.getType());
                    subDownloadingEntity.setCourseId(downloadInfo.getCourseId());
                    subDownloadingEntity.setCourseTitle(downloadInfo.getCourseTitle());
                    subDownloadingEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                    subDownloadingEntity.setSize(downloadInfo.getSize());
                    subDownloadingEntity.setProgress(downloadInfo.getProgress());
                    downloadingEntity.addSubItem(subDownloadingEntity);
                }
            }
            res.add(downloadingEntity);
        }
        return res;
    }

    public static boolean getIsAllType(String url) {
        //判断当前课程是否同时存在双端下载数据
        int typeNum = 0;
        List<OwnDownloadInfo> downloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        for (OwnDownloadInfo ownDownloadInfo : downloadInfoList) {
            // Counts finished stored rows with this url. The result is true only for exactly two
            // matches, so one or three both give false; a null url never matches. Stored rows need
            // a url, since equals is called on it.
            if (ownDownloadInfo.getStatus() == 4) {
                if (ownDownloadInfo.getUrl().equals(url)) {
                    typeNum++;
                }
            }
        }
        return typeNum == 2;
    }

    /**
     * 获取当前课程同时存在的双端下载数据
     *
     * @return
     */
    public static String setAllType(DownloadedParentEntity downloadedParentEntity, boolean isHas) {
        String has = "";
        String un = "";
        Log.i("zeb", "来了吗");
        List<OwnDownloadInfo> downloadInfoList = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao().loadAll();
        for (OwnDownloadInfo ownDownloadInfo : downloadInfoList) {
            // Whatever isHas is, the search stops at the first stored row, of any status, whose
            // url equals the parent's and whose download id differs. The flag only picks which
            // local holds that id. With no such row, an empty string is returned.
            if (isHas) {
                //获取当前相同数据下载ID
                if (ownDownloadInfo.getUrl().equals(downloadedParentEntity.getUrl())) {
                    if (!ownDownloadInfo.getDownloadId().equals(downloadedParentEntity.getDownloadId())) {
                        has = ownDownloadInfo.getDownloadId();
                        Log.i("zeb", "获取到了" + has);
                        break;
                    }
                }
            } else {
                //获取当前不同数据下载ID
                if (ownDownloadInfo.getUrl().equals(downloadedParentEntity.getUrl())) {
                    if (!ownDownloadInfo.getDownloadId().equals(downloadedParentEntity.getDownloadId())) {
                        un = ownDownloadInfo.getDownloadId();
                        Log.i("zeb", "获取到了un" + has);
                        break;
                    }
                }
            }
        }
        if (!isHas) {
            return un;
        } else {
            return has;
        }
    }

    /**
     * 下载完成的数据设置格式
     *
     * @param ownDownloadInfoList
     * @return
     */
    private static ArrayList<MultiItemEntity> generateDatas(List<OwnDownloadInfo> ownDownloadInfoList) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        ArrayList<DownloadedParentEntity> lv0s = new ArrayList<>();
        ArrayList<DownloadedChildEntity> lv1s = new ArrayList<>();
        Map<String, DownloadedParentEntity> map = new HashMap<>();
        int index = 0;
        for (int i = 0; i < ownDownloadInfoList.size(); i++) {
            OwnDownloadInfo downloadInfo = ownDownloadInfoList.get(i);
            // Rows flagged as catalog become chapter parents. All other rows become children that
            // name their chapter through parentName.
            if (downloadInfo.getIsCatalog()) {
                //一级Parent
                DownloadedParentEntity downloadedParentEntity = new DownloadedParentEntity();
                downloadedParentEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                downloadedParentEntity.setCatalogIndex(downloadInfo.getCatalogIndex());
                downloadedParentEntity.setCatalog(downloadInfo.isCatalog());
                downloadedParentEntity.setDownloadId(downloadInfo.getDownloadId());
                downloadedParentEntity.setUrl(downloadInfo.getUrl());
                downloadedParentEntity.setCatalogName(downloadInfo.getCatalogName());
                downloadedParentEntity.setCourseNum(downloadInfo.getCourseNum());
                downloadedParentEntity.setVideo(downloadInfo.isVideo());
                downloadedParentEntity.setImageUrl(downloadInfo.getImageUrl());
                downloadedParentEntity.setStatus(downloadInfo.getStatus());
                downloadedParentEntity.setType(downloadInfo.getType());
                downloadedParentEntity.setCourseId(downloadInfo.getCourseId());
                downloadedParentEntity.setCourseTitle(downloadInfo.getCourseTitle());
                downloadedParentEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                lv0s.add(downloadedParentEntity);
            } else {
                //二级Child
                DownloadedChildEntity downloadChildEntity = new DownloadedChildEntity();
                downloadChildEntity.setParentCatalogIndex(downloadInfo.getParentCatalogIndex());
                downloadChildEntity.setCatalogIndex(downloadInfo.getCatalogIndex());
                downloadChildEntity.setCatalog(downloadInfo.isCatalog());
                downloadChildEntity.setDownloadId(downloadInfo.getDownloadId());
                downloadChildEntity.setUrl(downloadInfo.getUrl());
                downloadChildEntity.setCatalogName(downloadInfo.getCatalogName());
                downloadChildEntity.setCourseNum(downloadInfo.getCourseNum());
                downloadChildEntity.setVideo(downloadInfo.isVideo());
                downloadChildEntity.setImageUrl(downloadInfo.getImageUrl());
                downloadChildEntity.setStatus(downloadInfo.getStatus());
                downloadChildEntity.setType(downloadInfo.getType());
                downloadChildEntity.setCourseId(downloadInfo.getCourseId());
                downloadChildEntity.setCourseTitle(downloadInfo.getCourseTitle());
                downloadChildEntity.setCourseNum(downloadInfo.getCourseDoneNum());
                downloadChildEntity.setParentName(downloadInfo.getParentName());
                lv1s.add(downloadChildEntity);
            }
        }

        //章节数据提取并赋予结构值
        for (DownloadedParentEntity lv0 : lv0s) {
            // Parents are keyed by catalog name; a later parent with the same name replaces an
            // earlier one, and only the survivor reaches the result.
            map.put(lv0.getCatalogName(), lv0);
        }

        //自定义课程节点数据
        for (DownloadedChildEntity lv1 : lv1s) {
            String parentName = lv1.getParentName();
            DownloadedParentEntity downloadedParentEntity = map.get(parentName);
            // A child whose chapter was not downloaded gets a placeholder parent holding only the
            // name and the child's parent catalog index, with no download id. This step makes
            // every child's parentName a key of map, and later of childs.
            if (downloadedParentEntity == null) {
                downloadedParentEntity = new DownloadedParentEntity();
                downloadedParentEntity.setCatalogName(parentName);
                downloadedParentEntity.setParentCatalogIndex(lv1.getParentCatalogIndex());
                map.put(parentName, downloadedParentEntity);
            }
        }

        //章节排序
        lv0s.clear();
        // The parent list is rebuilt from the map, which drops replaced duplicates and adds
        // placeholders, and is then sorted by ascending parent catalog index. Ties keep the map's
        // iteration order, which HashMap leaves unspecified.
        lv0s.addAll(map.values());
        Collections.sort(lv0s, new Comparator<DownloadedParentEntity>() {
            @Override
            public int compare(DownloadedParentEntity o1, DownloadedParentEntity o2) {
                if (o1.getParentCatalogIndex() < o2.getParentCatalogIndex()) {
                    return -1;
                } else if (o1.getParentCatalogIndex() == o2.getParentCatalogIndex()) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });

        //赋新值
        for (int i = 0; i < lv0s.size(); i++) {
            lv0s.get(i).setParentIndex(i);
        }

        //课程节点数据隶属数组
        Map<String, List<DownloadedChildEntity>> childs = new HashMap<>();
        for (DownloadedParentEntity lv0 : lv0s) {
            childs.put(lv0.getCatalogName(), new ArrayList<DownloadedChildEntity>());
        }

        for (DownloadedChildEntity lv1 : lv1s) {
            // Never null here, thanks to the placeholder step above.
            List<DownloadedChildEntity> lv1list = childs.get(lv1.getParentName());
            lv1list.add(lv1);
        }

        //课程节点排序并赋新值
        for (Map.Entry<String, List<DownloadedChildEntity>> child : childs.entrySet()) {
            // Each chapter's children are sorted by catalog index and then numbered from 0 in that
            // order. For example, catalog indexes 5, 2, 9 become child indexes 1, 0, 2.
            Collections.sort(child.getValue(), new Comparator<DownloadedChildEntity>() {
                @Override
                public int compare(DownloadedChildEntity o1, DownloadedChildEntity o2) {
                    if (o1.getCatalogIndex() < o2.getCatalogIndex()) {
                        return -1;
                    } else if (o1.getCatalogIndex() == o2.getCatalogIndex()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });

            for (int i = 0; i < child.getValue().size(); i++) {
                child.getValue().get(i).setChildIndex(i);
            }

        }

        //章节数据对应返回数据
        for (int i = 0; i < lv0s.size(); i++) {
            DownloadedParentEntity lv0 = lv0s.get(i);
            // index runs across parents and children together, so each entry gets its flat
            // position. A chapter with 2 children followed by a chapter with 1 child gives 0, 1, 2
            // and then 3, 4. Children receive this position through setParentIndex as well.
            int lv0Index = index++;
            lv0.setParentIndex(lv0Index);
            List<DownloadedChildEntity> child = childs.get(lv0.getCatalogName());
            for (DownloadedChildEntity lv1 : child) {
                int lv1Index = index++;
                lv1.setParentIndex(lv1Index);
            }
            lv0.setSubItems(child);
            // Only parents go into the result; children reach the list through setSubItems.
            res.add(lv0);
        }
        return res;
    }
}
